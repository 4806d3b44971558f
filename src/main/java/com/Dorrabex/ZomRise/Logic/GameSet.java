/*
 * A settings overlay with two toggle buttons, one for music through the media player and one for
 * sound effects, drawn over a tinted full-screen rectangle. Button state 0 stands for on and 1 for
 * off. The Down handlers set the Kernel flags from each button's state, and pro_tagbtn_state, run
 * on event 13, sets the states back from the flags. The back key or any touch release returns to
 * StartGame.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.Define;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;
import com.og.KernelControl.TagStateButton;

public class GameSet extends Scene implements Define {

	public GameSet(String name) {
		super(name);

	}

	@Override
	public void init() {
		Image[] _BtnArray = { Kernel.GetImage("button_music_down"),
				Kernel.GetImage("button_music1_down"), };
		Image[] _BtnArray2 = { Kernel.GetImage("button_sound_down"),
				Kernel.GetImage("button_sound1_down"), };
		// 音乐开关
		AddChild(new TagStateButton(767, 102, _BtnArray) {
			@Override
			public void Down(int handle) {
				// The tap's handle finds this same button. Its current state sets the music flag:
				// 0 turns it on, 1 turns it off, and a flag that already matches is left alone.
				TagStateButton _tagbtn = (TagStateButton) Kernel
						.getWindow(handle);
				if (_tagbtn != null) {
					int _state = _tagbtn.getState();
					switch (_state) {
					case 0:
						if (Kernel.GetOpenMediaPlayer() == false) {
							Kernel.SetOpenMediaPlayer(true);
						}
						break;
					case 1:
						if (Kernel.GetOpenMediaPlayer() == true) {
							Kernel.SetOpenMediaPlayer(false);
						}
						break;

					}
					Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				}
			}
		}, "GameSet_sound_on_off");
		// 声音开关
		AddChild(new TagStateButton(767, 172, _BtnArray2) {
			@Override
			public void Down(int handle) {
				// Same mapping as the music toggle, applied to the sound-effect flag.
				TagStateButton _tagbtn = (TagStateButton) Kernel
						.getWindow(handle);
				if (_tagbtn != null) {
					int _state = _tagbtn.getState();
					switch (_state) {
					case 0:
						if (Kernel.GetOpenSoundSfx() == false) {
							Kernel.SetOpenSoundSfx(true);
						}
						break;
					case 1:
						if (Kernel.GetOpenSoundSfx() == true) {
							Kernel.SetOpenSoundSfx(false);
						}
						break;

					}
					Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				}
			}
		}, "GameSet_sfx_on_off");
	}

	@Override
	public void enter() {

	}

	@Override
	public void exit() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void This_Event(int event) {
		super.This_Event(event);
		switch (event) {
		case 13: {
			// Brings both toggles in line with the flags as they stand when this event arrives.
			pro_tagbtn_state();
			break;
		}
		}
	}

	@Override
	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		g.drawFillRect(new RectF(0f, 0f, _ScreenWidth, _ScreenHeight),
				0x6a000000);

	}

	@Override
	public void PaintOver(Graphics g) {

	}

	@Override
	public void UpDate() {

	}

	/**
	 * Reads both flags first, then sets each button by name; a button not yet registered is
	 * skipped.
	 */
	public void pro_tagbtn_state() {
		boolean _isMedia = Kernel.GetOpenMediaPlayer();
		boolean _isSound = Kernel.GetOpenSoundSfx();
		TagStateButton _tagbtn = (TagStateButton) Kernel
				.getWindow("GameSet_sound_on_off");
		if (_tagbtn != null) {
			if (_isMedia) {
				_tagbtn.setState(0);
			} else {
				_tagbtn.setState(1);
			}
		}
		_tagbtn = (TagStateButton) Kernel.getWindow("GameSet_sfx_on_off");
		if (_tagbtn != null) {
			if (_isSound) {
				_tagbtn.setState(0);
			} else {
				_tagbtn.setState(1);
			}
		}
	}

	@Override
	public void Action_End(int id) {

	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			Back2Scene("StartGame");
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		// Any touch release closes the overlay, but false is returned, so the touch is not
		// reported as handled.
		Back2Scene("StartGame");
		Kernel.gameAudio.playSfx("SFX_Button_000_Click");
		return false;
	}

}
