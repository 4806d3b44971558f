/*
 * Loads and plays game audio through one lazily created shared instance. lnitAllAudio loads each
 * asset under the root's sound folder into a prepared MediaPlayer and each asset under its sfx
 * folder into a SoundPool. Both are keyed by file name without extension. Music calls look players
 * up by that name through get(). playSfx records recent stream IDs so later sfx volume changes
 * reach them. Two on/off switches save the current volume, set it to zero, and restore it when
 * switched back on.
 */
package com.og.Kernel;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import com.og.DataTool.Tools;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class GameAudio
{
	/************************ 变量 ***********************/
	protected static GameAudio m_GameAudio = null; //单例对象
	
	/**
	 * Players in asset-listing order. release() walks this array, while lookups by name go through
	 * m_MapSndPlayer.
	 */
	protected MediaPlayer[] m_MediaPlayerSnd = null; //数组中存放的是MediaPlayer
	protected HashMap<String, MediaPlayer> m_MapSndPlayer = new HashMap<String, MediaPlayer>();
	
	protected SoundPool m_SoundPool = null;
	/**
	 * Maps a sfx name to the sample ID that SoundPool.load returned.
	 */
	protected HashMap<String, Integer> m_MapSfxPool = new HashMap<String, Integer>();
	
	/**
	 * Stream IDs, newest first, capped at m_nMaxStreams, so volume changes can reach sounds that
	 * may still be playing.
	 */
	protected LinkedList<Integer> m_ListStreamID = new LinkedList<Integer>();
	protected int m_nMaxStreams = 20; //最多同时记录的音效流数
	
	protected float m_fSfxVolume = 1.0f; //当前效果声音大小
	protected float m_fSoundVolume = 1.0f; //目前声音大小
	
	protected AudioManager m_AudioManager = null;
	protected boolean m_bMute = false; //静音标志
	
	/**
	 * Returned by get() for unknown names so callers need no null check. No data source is ever
	 * set on it here.
	 */
	protected MediaPlayer m_MediaPlayerEmpty = new MediaPlayer();
	
	protected float m_fOldSfxVolume = 0.0f;
	/**
	 * Volumes saved by the on/off switches. Zero is treated as nothing saved.
	 */
	protected float m_fOldSoundVolume = 0.0f;
	
	protected boolean m_bPlaySfxCtrl = true; //音效开关
	protected boolean m_bPlayMediaPlayer = true;
	
	
	/************************ 方法 ***********************/
	public GameAudio(){
	}
	
	
	//采用单例模式

	public static GameAudio GetSingleton()
	{
		if(m_GameAudio == null) 
        {
			m_GameAudio = new GameAudio();
        }
		return m_GameAudio;
	}
	

	public SoundPool getSoundPool(){
		return m_SoundPool;
	}
	
	/**
	 * Leading slashes are stripped and one trailing slash is added, so "//audio" becomes "audio/".
	 * An empty root loads from the assets root.
	 */
	public void lnitAllAudio(String _StrRootPath){
		//去除头部斜杠,补上尾部斜杠
		if(_StrRootPath != ""){
			while(_StrRootPath.length() > 0 && _StrRootPath.charAt(0) == '/') _StrRootPath = _StrRootPath.substring(1);
			if(_StrRootPath.length() >= 1 && _StrRootPath.charAt(_StrRootPath.length()-1) != '/')
				_StrRootPath += '/';
		}
		
		//构造音乐
		AssetManager am = Kernel.GetActivity().getAssets();
		
		String[] sndNames = null; //音乐文件名
		try {
            sndNames = am.list(_StrRootPath + "sound");
        } catch (IOException e) {
            e.printStackTrace();
        }
		
		if(sndNames.length > 0){
			m_MediaPlayerSnd = new MediaPlayer[sndNames.length];
			for(int i = 0; i < sndNames.length; i++){
				String fileName = _StrRootPath + "sound/" + sndNames[i]; //获取资源的路径
				Log.d("debug", "Loading Sound : " + fileName);
			    try{
			        // The player is stored before setDataSource and prepare, so a player whose
			        // loading threw still ends up in the array and the map.
			        m_MediaPlayerSnd[i] = new MediaPlayer();
			        AssetFileDescriptor afd = am.openFd(fileName);
			        m_MediaPlayerSnd[i].setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			        afd.close();
			        // prepare() is synchronous, so the player can be started later without
			        // waiting.
			        m_MediaPlayerSnd[i].prepare();
			      } catch (IllegalArgumentException e) {
			        e.printStackTrace();
			      } catch (IllegalStateException e) {
			        e.printStackTrace();
			      } catch (IOException e) {
			        e.printStackTrace();
			      }
				
				// "bgm.ogg" becomes "bgm", while a name starting with its only dot is kept whole.
				// Two files differing only by extension share one key, and the later one wins.
				int dot = sndNames[i].lastIndexOf('.');
				if (dot > 0) {
				  sndNames[i] = sndNames[i].substring(0, dot); //去掉后缀得到音乐名字
				}
				
				//音乐名字 -> 播放器
			    m_MapSndPlayer.put(sndNames[i], m_MediaPlayerSnd[i]);
			}
		}
		
		
		//构造音效
		m_SoundPool = new SoundPool(m_nMaxStreams, AudioManager.STREAM_MUSIC, 0);
				
		String[] sfxNames = null; //音效文件名
		try {
            sfxNames = am.list(_StrRootPath + "sfx"); //获取assets文件夹下的文件、文件夹集目录
        } catch (IOException e) {
            e.printStackTrace();
        }
		
		for(int i = 0; i < sfxNames.length; i++){
			String fileName = _StrRootPath + "sfx/" + sfxNames[i];
			Log.d("debug", "Loading Sfx : " + fileName);
			try {
				AssetFileDescriptor afd = Kernel.GetActivity().getAssets().openFd(fileName);
                // The ID is returned at once while SoundPool decodes the sample in the background.
                Integer sndId = m_SoundPool.load(afd, 1); //返回音效ID
                afd.close();
				//去掉后缀
				int dot = sfxNames[i].lastIndexOf('.');
			    if(dot > 0) {
			    	sfxNames[i] = sfxNames[i].substring(0, dot);
			    }
			    m_MapSfxPool.put(sfxNames[i], sndId); //命名-ID 根据资源的名字获取其资源对应的ID
            } catch (IOException e) {
                e.printStackTrace();
            }
		}
		
		
		// Each initialisation resets both volumes to full.
		m_fSfxVolume = 1.0f;
		m_fSoundVolume = 1.0f;
		
		//音量调节
		m_AudioManager = (AudioManager)Kernel.GetActivity().getSystemService(Context.AUDIO_SERVICE);
	}
	
	
	/**
	 * Releases all players and the pool, and clears the maps and stream list. lnitAllAudio builds
	 * new ones.
	 */
	public void release(){
		for(int i = 0; m_MediaPlayerSnd != null && i < m_MediaPlayerSnd.length; i++){
			if(m_MediaPlayerSnd[i] != null){
				m_MediaPlayerSnd[i].release();
				m_MediaPlayerSnd[i] = null;
			}
		}
		m_MapSndPlayer.clear();
		
		if(m_SoundPool != null){
			m_SoundPool.release();
			m_SoundPool = null;
		}
		m_MapSfxPool.clear();
		m_ListStreamID.clear();
	}
	
	
	//根据资源的名字获取其对应的播放器, 不存在时返回一个空播放器
	public MediaPlayer get(String sndName){
		MediaPlayer player = null;
		
		// An empty name yields null, and an unknown name yields the shared empty player.
		if(sndName.equals("")) player = null;
		else {
			if(!m_MapSndPlayer.containsKey(sndName)) {
				Log.d("debug", "Error! no sound : " + sndName);
				player = m_MediaPlayerEmpty;
			}
			else player = m_MapSndPlayer.get(sndName);
		}
		
		return player;
	}
	
	/**
	*播放音效, 采用当前音效音量
	*@param sfxName 音效资源名字,不带后缀
	**/
	public void playSfx(String sfxName){
		playSfx(sfxName, m_fSfxVolume);
	}
	
	
	/**
	*播放音效
	*@param sfxName 音效资源名字,不带后缀
	**/
	public void playSfx(String sfxName, float _fSfxVolume){
		playSfx(sfxName, _fSfxVolume, 1.0f); //播放速度为1.0
	}
	
	
	/**
	*播放音效, 指定音量和播放速度
	*@param sfxName 音效资源名字,不带后缀
	**/
	public void playSfx(String sfxName, float _fSfxVolume, float _frate){
		// With the sfx switch off, nothing is played at all.
		if(!GetOpenSoundSfx()) return; //如果音效已关闭,则跳过
		
		if(sfxName.equals("")) return;
		
		if(!m_MapSfxPool.containsKey(sfxName)) { //如果不存在
			Log.d("debug", "Error! no sfx : " + sfxName);
			return;
		}
		
		Integer soundID = m_MapSfxPool.get(sfxName);
		if(soundID != null){ //如果存在该声音
			//左声道音量,右声道音量,优先级,循环次数,回放速度
			Integer streamID = m_SoundPool.play(soundID, _fSfxVolume, _fSfxVolume, 1, 0, _frate); //StreamID用于之后调节音量
			// SoundPool returns 0 when play fails. Only successful IDs are recorded: with the cap
			// of 20, the 21st ID pushes out the oldest.
			if(streamID > 0){
				//如果能正常播放
				m_ListStreamID.addFirst(streamID);
				if(m_ListStreamID.size() > m_nMaxStreams) //只保留最近的 m_nMaxStreams 个
					m_ListStreamID.removeLast();
			} else {
				Log.d("debug", "Error! sfx play failed : " + sfxName);
			}
		}
		else Log.d("debug", "Error! no sfx : " + sfxName);
	}
	
	
	public float getSfxVolume(){
		return m_fSfxVolume;
	}
	
	
	/**
	 * Clamped to 0..1, so 1.3 becomes 1.0, then applied to every recorded stream.
	 */
	public void setSfxVolume(float volume){	
		m_fSfxVolume = volume;
		if(m_fSfxVolume > 1.0f) m_fSfxVolume = 1.0f;
		if(m_fSfxVolume < 0.0f) m_fSfxVolume = 0.0f;
		
		for(Integer streamID : m_ListStreamID)
			m_SoundPool.setVolume(streamID, m_fSfxVolume, m_fSfxVolume);
	}
	
	
	/**
	 * Adds a delta with the same clamping, so 0.9 plus 0.2 gives 1.0.
	 */
	public void adjustSfxVolume(float volume){
		m_fSfxVolume += volume;
		if(m_fSfxVolume > 1.0f) m_fSfxVolume = 1.0f;
		if(m_fSfxVolume < 0.0f) m_fSfxVolume = 0.0f;
		
		for(Integer streamID : m_ListStreamID)
			m_SoundPool.setVolume(streamID, m_fSfxVolume, m_fSfxVolume);
	}
	
	
	
	public float getVolume(){
		return m_fSoundVolume;
	}
	
	/**
	*设置音乐音量, 所有的播放器都按 m_fSoundVolume 这个音量播放
	*@param volume 音量, 范围 0.0 ~ 1.0
	**/
	public void setVolume(float volume){	
		// Clamped to 0..1 and applied to every loaded player, whether or not it is playing.
		m_fSoundVolume = volume;
		if(m_fSoundVolume > 1.0f) m_fSoundVolume = 1.0f;
		if(m_fSoundVolume < 0.0f) m_fSoundVolume = 0.0f;
		
		
		//当前所有已经加载好的音乐
		Iterator<Map.Entry<String, MediaPlayer>> sndIter = m_MapSndPlayer.entrySet().iterator();
		while(sndIter.hasNext()){
			Map.Entry<String, MediaPlayer> entry = sndIter.next();
			MediaPlayer val = entry.getValue();
			val.setVolume(m_fSoundVolume, m_fSoundVolume);
		}
	}
	
	
	public void adjustVolume(float volume){
		m_fSoundVolume += volume;
		if(m_fSoundVolume > 1.0f) m_fSoundVolume = 1.0f;
		if(m_fSoundVolume < 0.0f) m_fSoundVolume = 0.0f;
		
		Iterator<Map.Entry<String, MediaPlayer>> sndIter = m_MapSndPlayer.entrySet().iterator();
		while(sndIter.hasNext()){
			Map.Entry<String, MediaPlayer> entry = sndIter.next();
			MediaPlayer val = entry.getValue();
			val.setVolume(m_fSoundVolume, m_fSoundVolume);
		}
	}
	
	
	
	//循环播放音乐
	public void playSound(String name){
		if(name.equals("")) return;
		// Music played by name alone loops.
		playSound(name, true, m_fSoundVolume);
	}
	
	/**
	*以当前音乐音量 m_fSoundVolume 播放音乐
	*@param name 音乐资源名字
	*@param _bLooping 是否循环播放
	**/
	public void playSound(String name, boolean _bLooping){
		if(name.equals("")) return;
		playSound(name, _bLooping, m_fSoundVolume);
	}
	
	public void playSound(String name, boolean _bLooping, float _fSoundVolume){
		if(name.equals("")) return;
		
		// With music switched off the track still starts, but at volume zero.
		if(!GetOpenMediaPlayer()) {
			_fSoundVolume = 0.0f;
		}
		
		MediaPlayer mp = get(name);
		// A track that is already playing is left alone: its volume and looping are not changed.
		if(!mp.isPlaying()){
			mp.setVolume(_fSoundVolume, _fSoundVolume);
			mp.start();
			mp.setLooping(_bLooping);
		}
	}
	
	/**
	*停止音乐并回到开头
	*@param name 音乐资源名字
	**/
	public void stopSound(String name){
		if(name.equals("")) return;
		
		MediaPlayer mp = get(name);
		// Only a playing track is rewound. A paused one keeps its position.
		if(mp.isPlaying()) {
			mp.pause();//暂停当前音乐
			mp.seekTo(0); //播放位置 0
		}
	}
	
	
	//暂停音乐播放
	public void pauseSound(String name){
		if(name.equals("")) return;
		
		MediaPlayer mp = get(name);
		// get() returns null only for an empty name, which the check above already excludes.
		if(mp != null && mp.isPlaying())
			mp.pause(); //暂停BGM播放
	}
	
	
	/**
	 * Turning off saves the volume and sets it to zero. Turning on restores the saved value, or
	 * keeps the current one when Tools.CompareFloat reports the saved value as matching 0. For
	 * example, 0.6 turned off gives 0, and turned back on gives 0.6.
	 */
	public void SetOpenSoundSfx(boolean _state){
		if(m_bPlaySfxCtrl != _state){
			m_bPlaySfxCtrl = _state;
			
			if(_state){
				if(Tools.CompareFloat(m_fOldSfxVolume, 0.0f)){
					m_fOldSfxVolume = m_fSfxVolume;
				}
				m_fSfxVolume = m_fOldSfxVolume;
			} else {
				m_fOldSfxVolume = m_fSfxVolume;
				m_fSfxVolume = 0.0f;
			}
			
			// Pushes the new volume to the recorded streams.
			setSfxVolume(m_fSfxVolume);
		}
	}
	
	
	public boolean GetOpenSoundSfx(){
		return m_bPlaySfxCtrl;
	}
	
	
	/**
	 * Same scheme for music. setVolume applies the result to every player, so music that is
	 * playing goes silent rather than stopping.
	 */
	public void SetOpenMediaPlayer(boolean _state) {
		if(m_bPlayMediaPlayer != _state) {
			m_bPlayMediaPlayer = _state;
			
			if(_state) {
				if(Tools.CompareFloat(m_fOldSoundVolume, 0.0f)) {
					m_fOldSoundVolume = m_fSoundVolume;
				}
				m_fSoundVolume = m_fOldSoundVolume;
			}else {
				m_fOldSoundVolume = m_fSoundVolume;
				m_fSoundVolume = 0.0f;
			}
			
			setVolume(m_fSoundVolume);
		}
	}
	
	
	public boolean GetOpenMediaPlayer(){
		return m_bPlayMediaPlayer;
	}
}
