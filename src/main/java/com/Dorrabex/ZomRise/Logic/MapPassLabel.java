/*
 * Shows a map-select screen: four map tabs stacked in a left column and a 4 by 5 grid of twenty
 * pass buttons whose locked, open or selected look comes from API.Store for the chosen map.
 * Picking a tab highlights it and rebuilds every pass button's state, unlocking the first pass of
 * map 0, or of a later map once the previous map's last pass is open. A tap on an open pass moves
 * the highlight to it, and a second quick tap on the highlighted pass asks the MapPass scene to
 * start the fight. Touch press saves each tab's y as a drag base; release tries the passes first,
 * then the tabs, and after a drag snaps a tab to the middle marker over later UpDate frames. Pass
 * buttons use state 0 for locked, 1 for open and 2 for selected, with custom slot 0 holding the
 * open flag, and m_nRemberHandle tracking the selected one.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Layer;
import com.og.Kernel.OGWindow;
import com.og.KernelControl.ShowImage;

import java.util.Vector;

public class MapPassLabel extends Layer implements Define {
	/**
	 * Index of the map tab that ChangeSelectState last accepted and that UpDateSltBtnAni slides
	 * toward the middle marker.
	 */
	private int m_nCurIndex = -1;
	/**
	 * Touch y at press; the drag offset in UpDate is the current touch y minus this value.
	 */
	private float m_fPressYpos = 0.0F;
	/**
	 * UpDate runs the snap slide in state 1 and follows the drag in state 2; any other value
	 * leaves the tabs still.
	 */
	protected int m_nAniState = 0;
	private int m_nSelectIndex = -1;
	/**
	 * Handle of the pass button currently drawn in state 2, or -1 when none; ChangePassState
	 * resets it before rescanning.
	 */
	private int m_nRemberHandle = -1;
	private final float m_fCanDragPosX = 245.0F;
	private String[][] m_strImageAry;
	/**
	 * Frame counter for the lock tip; UpDate clears m_bShowTips once it reaches 60.
	 */
	private int m_nTipsNumLog = 0;
	private boolean m_bShowTips = false;
	/**
	 * Time of the tap that opens the one-second double-tap window in SetSelectPassIndex.
	 */
	protected long lastTime = 0L;
	/**
	 * True right after a tap moved the highlight to a new pass, so the next tap on it is measured
	 * from that tap's time.
	 */
	protected boolean _bIntlMillis = false;
	/**
	 * Taps counted on the already-selected pass when no window is open; the second one is checked
	 * against lastTime.
	 */
	protected int ndoubleCount = 0;
	private boolean m_bSelectBtnEvent;
	/**
	 * Per-frame y step applied to all tabs during the snap slide; its sign gives the direction.
	 */
	private float m_fSltSpeedPosY;
	private boolean m_bDragMove;
	/**
	 * Window names of the map tabs, so entry i is map i and GetMapWindow can find the tab by name.
	 */
	private Vector<String> m_vecTagBtnName;
	/**
	 * Handles of the twenty pass buttons in row-major order, so index i is row i/5, column i%5,
	 * and pass number i+1.
	 */
	private Vector<Integer> m_vecMapPass;

	public MapPassLabel(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		m_strImageAry = new String[][] {
				{ "map_0", "map_select" },
				{ "map_1", "map_select" },
				{ "map_2", "map_select" },
				{ "map_3", "map_select" }
		};
		m_nCurIndex = 0;
		m_bSelectBtnEvent = false;
		m_fSltSpeedPosY = 0.0F;
		m_fPressYpos = 0;
		SetAniState(0);
		m_bDragMove = false;

		m_vecTagBtnName = new Vector<String>();
		m_vecMapPass = new Vector<Integer>();

		m_nRemberHandle = -1;

		// Must run after both vectors are created, because it fills them and then reads them while
		// selecting map 0.
		lnitMapBtns();
	}

	/**
	 * Builds the pass grid first so pass handles exist, then four tabs at x 135 and y 119 + i*80
	 * (119, 199, 279, 359), then the middle marker on tab 0's spot, and finally selects map 0.
	 */
	public void lnitMapBtns() {
		lnitMapPassBtn();
		Image _tempIm = Kernel.GetImage("map_select_bg");
		float _tempMidPosX = 135.0F;
		float _tempMidPosY = 119.0F;
		float _tempXpos = _tempMidPosX;
		float _tempYpos = _tempMidPosY;
		float m_fTagBtnPosYStep = 80.0F;
		m_vecTagBtnName.clear();
		for (int i = 0; i < 4; i++) {
			float _newYpos = _tempYpos+i*m_fTagBtnPosYStep;
			String _str0 = m_strImageAry[i][0];
			String _str1 = m_strImageAry[i][1];
			Image[] _im = { Kernel.GetImage(_str0), Kernel.GetImage(_str1) };

			ShowImage _tempTagbtn = new ShowImage(_tempXpos, _newYpos, _im);
			String _strTagBtnname = "LabelMap_" + _str0;
			m_vecTagBtnName.add(_strTagBtnname);
			// Custom slot 0 of a tab holds its base y; OnTouchPressed later overwrites it and the
			// drag code reads it.
			_tempTagbtn.ClearCustom();
			_tempTagbtn.AddCustom(_newYpos);
			int _Handle = AddChild(_tempTagbtn, _strTagBtnname);
			if(0==i){
				Kernel.AddGuide(_Handle, "Guide_ClickMap");
			}
		}
		if (CheckMapState()) {
			// The marker's name is what GetMidPosX and GetMidPosY look up, so the snap and
			// drag-release code depend on it.
			AddChild(new ShowImage(_tempMidPosX, _tempMidPosY, _tempIm), "LabelMap_mid");
			m_nCurIndex = 0;
			ChangeSelectState(m_nCurIndex);
			// Highlights tab 0 and loads map 0's pass states from the store, which also unlocks
			// its first pass.
			SetProAutoMapPassIndex(m_nCurIndex);
		}
	}

	/**
	 * Lays out 4 rows of 5 passes; for example index 7 (row 1, column 2) lands at x 330 + 2*96 =
	 * 522 and y 130 + 75 = 205.
	 */
	public void lnitMapPassBtn() {
		Image[] _im = { Kernel.GetImage("maptagbtn0"), Kernel.GetImage("maptagbtn1"), Kernel.GetImage("maptagbtn2") };
		float _Xpos = 330.0F;
		float _Ypos = 130.0F;
		float _XStep = 96.0F;
		float _YStep = 75.0F;
		for(int i = 0; i < 4; i++) {
			for(int j = 0; j < 5; j++) {
				float _fXpos = _Xpos + j * _XStep;
				float _fYpos = _Ypos + i * _YStep;
				AddMapPassBtn(_fXpos, _fYpos, _im);
			}
		}
		m_vecMapPass.trimToSize();
	}

	public void AddMapPassBtn(float _xpos, float ypos, Image... im) {
		ShowImage _tagbtn = new ShowImage(_xpos, ypos, im);
		// Custom slot 0 starts false, so every pass counts as locked until ChangePassState reads
		// the store.
		_tagbtn.AddCustom(false);
		int _handle = AddChild(_tagbtn);
		m_vecMapPass.add(Integer.valueOf(_handle));
	}

	/**
	 * Checks the passes in grid order and handles only the first hit; locked passes are hit too,
	 * and SetSelectPassIndex decides what happens.
	 */
	public boolean HitMapPassPro(float x, float y) {
		for (int i = 0; i != m_vecMapPass.size(); ++i) {
			int handle = m_vecMapPass.get(i).intValue();
			ShowImage _tempTagbtn = (ShowImage)Kernel.getWindow(handle);
			if (_tempTagbtn != null) {
				boolean _hit = _tempTagbtn.collision(x, y);
				if (_hit) {
					Kernel.gameAudio.playSfx("SFX_Button_000_Click");
					SetSelectPassIndex(handle);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Rebuilds every pass button from the store for the given map; for example with passes 0 to 2
	 * open, pass 0 becomes selected and remembered, 1 and 2 open, and 3 to 19 locked.
	 */
	public void ChangePassState(int select_map_index)
	{
		m_nRemberHandle = -1;
		boolean bFirstDeblock = false;
		for (int i = 0; i != m_vecMapPass.size(); ++i) {
			int _handle = m_vecMapPass.get(i).intValue();
			ShowImage _tempTagbtn = (ShowImage)Kernel.getWindow(_handle);
			if (_tempTagbtn != null) {
				boolean state = API.Store.GetStoreMapPassState(select_map_index, i);
				if (state) {
					if (!bFirstDeblock) {
						m_nRemberHandle = _handle;
						_tempTagbtn.setState(2);
						_tempTagbtn.SetCustom(0, true);
						bFirstDeblock = true;
					}
					else {
						_tempTagbtn.setState(1);
						_tempTagbtn.SetCustom(0, true);
					}
				}
				else {
					_tempTagbtn.setState(0);
					_tempTagbtn.SetCustom(0, false);
				}
			}
		}

		// the last pass of the previous map unlocks the first pass of this one
		if (select_map_index != 0)
		{
			int last_map_index = select_map_index - 1;
			// With twenty buttons this is 19, so the previous map's last pass is read; the button
			// at that index is only looked up to check it exists.
			int _nPass = m_vecMapPass.size() - 1;
			int _handle = m_vecMapPass.get(_nPass).intValue();
			ShowImage _tempTagbtn = (ShowImage)Kernel.getWindow(_handle);
			if (_tempTagbtn != null) {
				boolean state = API.Store.GetStoreMapPassState(last_map_index, _nPass);
				if (state) {
					int _nMapIndex = select_map_index;
					int _ncurPass = 0;
					boolean cur_map_open = API.Store.GetStoreMapPassState(_nMapIndex, 0);
					if (!cur_map_open) {
						// Runs only when the new map's first pass is still closed, so it never
						// re-selects an already open pass.
						UnLociMapPassIndex(_nMapIndex, _ncurPass);
					}
				}
			}
		}

		if (select_map_index == 0)
		{
			int _nMapIndex = 0;
			int _nPass = 0;
			// UnLociMapPassIndex does nothing if pass 0 of map 0 is already open in the store.
			UnLociMapPassIndex(_nMapIndex, _nPass);
		}
	}

	/**
	 * Writes the open flag to the store and, only if that write succeeds, moves the highlight from
	 * the remembered pass to this one; _nPass must be a valid index into m_vecMapPass.
	 */
	public void UnLociMapPassIndex(int _nMapIndex, int _nPass) {
		boolean state = API.Store.GetStoreMapPassState(_nMapIndex, _nPass);
		if (!state) {
			int _handle = m_vecMapPass.get(_nPass).intValue();
			ShowImage _tempTagbtn = (ShowImage)Kernel.getWindow(_handle);
			if (_tempTagbtn != null) {
				boolean mResult = API.Store.ModifiyStoreMapPassState(_nMapIndex, _nPass, true);
				if (mResult) {
					ShowImage _lastTagbtn = (ShowImage)Kernel.getWindow(m_nRemberHandle);
					if (_lastTagbtn != null) {
						_lastTagbtn.setState(1);
					}
					m_nRemberHandle = _handle;
					_tempTagbtn.setState(2);
					_tempTagbtn.SetCustom(0, true);
				}
			}
		}
	}


	public void SetProAutoMapPassIndex(int index) {
		SetSelectMapIndex(index);
		// Passes m_nSelectIndex rather than index, so if SetSelectMapIndex rejects the value the
		// pass states follow the map that is still selected.
		ChangePassState(m_nSelectIndex);
	}

	/**
	 * Acts only when the pass is open in the store; pass 0 is just drawn as selected, while any
	 * other pass goes through SetSelectPassIndex, which moves the remembered highlight and opens
	 * the double-tap window.
	 */
	public void SetAutoActivateMapPassIndex(int _nMapIndex, int _nPass) {
		boolean state = API.Store.GetStoreMapPassState(_nMapIndex, _nPass);
		if (state) {
			ChangeSelectState(_nMapIndex);
			SetSelectMapIndex(_nMapIndex);
			int _handle = m_vecMapPass.get(_nPass).intValue();
			ShowImage _tempTagbtn = (ShowImage)Kernel.getWindow(_handle);
			if (_tempTagbtn != null) {
				_tempTagbtn.setState(2);
			}
			if (_nPass != 0) {
				SetSelectPassIndex(_handle);
			}
		}
	}

	protected void SetSelectMapIndex(int index) {
		if ((index < 0) || (m_nSelectIndex >= 4)) return;
		m_nSelectIndex = index;
		// The tab at index turns its multi flag on and every other tab turns it off, so one tab
		// shows as selected.
		for (int i = 0; i < 4; i++) {
			OGWindow _win = GetMapWindow(i);
			if (_win != null) {
				ShowImage _sbtn = (ShowImage)_win;
				if (i != index) {
					if (_sbtn.GetMulti()) {
						_sbtn.SetMulti(false);
					}
				}
				else {
					_sbtn.SetMulti(true);
				}
			}
		}
	}

	public int GetSelectMapIndex() {
		// Gives -1 for any value outside 0 to 3, including the starting -1 before a map is chosen.
		return (m_nSelectIndex >= 0) && (m_nSelectIndex < 4) ? m_nSelectIndex : -1;
	}

	protected void SetSelectPassIndex(int handle) {
		ShowImage _tempTagbtn = (ShowImage)Kernel.getWindow(handle);
		if (_tempTagbtn != null) {
			Object _tempObj = _tempTagbtn.GetCustom(0);
			// The open flag written by ChangePassState or UnLociMapPassIndex decides between the
			// select path and the locked path.
			boolean is_active = Tools.ConvertBoolean(_tempObj);

			if (is_active)
			{
				_tempTagbtn.setState(2);
				// a second tap on the selected pass within one second starts the fight
				if (m_nRemberHandle == handle)
				{
					// Example: a tap moves the highlight at t=0; another tap at t=600 ms is within
					// 1000 and starts the fight, while one at t=1500 does not and leaves two more
					// taps needed.
					if (_bIntlMillis)
					{
						long et = Kernel.GetSysTimeMillis();
						if (et - lastTime <= 1000L)
						{
							MapPass tempscene = (MapPass)Kernel.GetScene("MapPass");
							if (tempscene != null) {
								tempscene.ProBeforeGotoFightData();
							}
						}
					}
					else
					{
						if (ndoubleCount == 0)
						{
							lastTime = Kernel.GetSysTimeMillis();
						}
						ndoubleCount += 1;
						if (2 == ndoubleCount)
						{
							long et = Kernel.GetSysTimeMillis();
							if (et - lastTime <= 1000L)
							{
								MapPass tempscene = (MapPass)Kernel.GetScene("MapPass");
								if (tempscene != null) {
									tempscene.ProBeforeGotoFightData();
								}
							}
							ndoubleCount = 0;
						}
					}

					// Cleared after any tap on the selected pass, so later taps fall back to
					// counting pairs.
					_bIntlMillis = false;
				}
				else
				{
					ShowImage _lastTagbtn = (ShowImage)Kernel.getWindow(m_nRemberHandle);
					if (_lastTagbtn != null) {
						_lastTagbtn.setState(1);
					}
					m_nRemberHandle = handle;
					lastTime = Kernel.GetSysTimeMillis();
					_bIntlMillis = true;
				}
			}
			else
			{
				// A locked pass stays drawn locked; on map 0 a closed pass 1 shows the lock tip, a
				// closed pass 2 calls PricingPoint with "001", and every other case shows the tip.
				_tempTagbtn.setState(0);

				int nSelectMapIndex = GetSelectMapIndex();
				if (nSelectMapIndex == 0)
				{
					boolean _state0 = API.Store.GetStoreMapPassState(nSelectMapIndex, 1);
					if (!_state0)
					{
						API.Clutter.StartTips("error_lockspass_tip", 60);
						return;
					}
					boolean _state1 = API.Store.GetStoreMapPassState(nSelectMapIndex, 2);
					if (!_state1)
					{
						API.Common.PricingPoint("001");
						return;
					}
				}
				API.Clutter.StartTips("error_lockspass_tip", 60);
			}
		}
	}

	/**
	 * Starts a 60-frame window counted down in UpDate, during which PaintOver asks for the lock
	 * tip every frame.
	 */
	protected void ProSysTipLocking() {
		m_bShowTips = true;
		m_nTipsNumLog = 0;
	}

	/**
	 * Returns the grid index of the first pass drawn in state 2, or -1 if none is.
	 */
	public int GetSelectPassIndex() {
		for (int i = 0; i != m_vecMapPass.size(); ++i) {
			ShowImage _tempTagbtn = (ShowImage)Kernel.getWindow(m_vecMapPass.get(i).intValue());
			if (_tempTagbtn != null) {
				int nState = _tempTagbtn.getState();
				if (2 == nState) { return i;
				}
			}
		}
		return -1;
	}


	/**
	 * Looks the tab up by name and returns null for an index outside the name list.
	 */
	public OGWindow GetMapWindow(int index) {
		OGWindow _win;
		if ((0 <= index) && (index < m_vecTagBtnName.size())) {
			_win = Kernel.getWindow(m_vecTagBtnName.get(index));
			if (_win == null) {
				_win = null;
			}
		} else {
			_win = null;
		}
		return _win;
	}

	public boolean CheckMapState()
	{
		return true;
	}

	/**
	 * Accepts only 0 to 3, so a -1 from HitRect is ignored; ProMoveDirection has an empty body,
	 * and the result is always false.
	 */
	private boolean ChangeSelectState(int _nIndex){

		if((0<=_nIndex)&&(_nIndex<4)){
			m_nCurIndex = _nIndex;
			String _strMapTagBtnName = m_vecTagBtnName.get(_nIndex);
			ProMoveDirection(_strMapTagBtnName);
		}
		return false;
	}

	@Override
	public void Paint(Graphics g) {
		Image _tempim = Kernel.GetImage("map_bg");
		if (_tempim != null)
			g.drawImage(_tempim, 0.0F, 0.0F);
	}

	/**
	 * Runs after the children are drawn, so numbers, stars and lock overlays sit on top of the
	 * buttons.
	 */
	@Override
	public void PaintOver(Graphics g)
	{
		PaintMapPassNum(g);
		paintMapPassLevel(g);
		PaintMapLockTip(g);
		API.EffectsGlobal.PaintPlayGoldNum(g, 560.0F, 27.0F);
		if (m_bShowTips) {
			API.Clutter.StartTips("error_lockspass_tip", 60);
		}
	}

	protected void PaintMapPassNum(Graphics g) {
		Image _numim = Kernel.GetImage("UseNum0");
		if (_numim != null) {
			for (int i = 0; i != m_vecMapPass.size(); i++) {
				OGWindow _win = Kernel.getWindow(m_vecMapPass.get(i).intValue());
				if (_win != null) {
					float _xpos = _win.GetPosX();
					float _ypos = _win.GetPosY();
					// Draws i + 1 centred on each button, so passes read 1 to 20 in row-major
					// order.
					g.drawNumber(_numim, _xpos, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, i + 1, 1.0F, -1);
				}
			}
		}
	}

	/**
	 * For each pass that is not locked, draws three stars 17 px below its centre and 17 px apart;
	 * for example level 2 lights the left and middle stars and leaves the right one dark.
	 */
	private void paintMapPassLevel(Graphics g) {
		int nSelectMapIndex = GetSelectMapIndex();
		float _SpaceX = 17.0F;
		for (int i = 0; i != m_vecMapPass.size(); i++) {
			OGWindow _win = Kernel.getWindow(m_vecMapPass.get(i).intValue());
			if (_win != null) {
				float _xpos = _win.GetPosX();
				float _ypos = _win.GetPosY() + 17.0F;

				ShowImage _sbtn = (ShowImage)_win;
				if (_sbtn != null) {
					int nState = _sbtn.getState();
					if (nState != 0) {
						int level = API.Store.getTollgateLevel(nSelectMapIndex, i);
						switch (level) {
						case 0:
							g.drawImagef(Kernel.GetImage("Star_No"), _xpos - _SpaceX, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
							g.drawImagef(Kernel.GetImage("Star_No"), _xpos, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
							g.drawImagef(Kernel.GetImage("Star_No"), _xpos + _SpaceX, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
							break;
						case 1:
							g.drawImagef(Kernel.GetImage("Star_Ok"), _xpos - _SpaceX, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
							g.drawImagef(Kernel.GetImage("Star_No"), _xpos, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
							g.drawImagef(Kernel.GetImage("Star_No"), _xpos + _SpaceX, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
							break;
						case 2:
							g.drawImagef(Kernel.GetImage("Star_Ok"), _xpos - _SpaceX, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
							g.drawImagef(Kernel.GetImage("Star_Ok"), _xpos, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
							g.drawImagef(Kernel.GetImage("Star_No"), _xpos + _SpaceX, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
							break;
						case 3:
							g.drawImagef(Kernel.GetImage("Star_Ok"), _xpos - _SpaceX, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
							g.drawImagef(Kernel.GetImage("Star_Ok"), _xpos, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
							g.drawImagef(Kernel.GetImage("Star_Ok"), _xpos + _SpaceX, _ypos, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
						}
					}
				}
			}
		}
	}

	/**
	 * A map whose first pass is closed gets an overlay 15 px below its tab's centre, using
	 * map_lock_(i-1) for maps 1 to 3; map 0 keeps an empty image name.
	 */
	protected void PaintMapLockTip(Graphics g)
	{
		for (int i = 0; i < 4; i++) {
			boolean _isLock = API.Store.GetStoreMapPassState(i, 0);
			if (!_isLock) {
				String strImage = "";
				switch (i) {
				case 0:
					break;
				case 1:
					strImage = "map_lock_0";
					break;
				case 2:
					strImage = "map_lock_1";
					break;
				case 3:
					strImage = "map_lock_2";
					break;
				}

				OGWindow _win = GetMapWindow(i);
				if (_win != null) {
					float _posx = _win.GetPosX();
					float _posy = _win.GetPosY();
					g.drawImagef(Kernel.GetImage(strImage), _posx, _posy + 15.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
				}
			}
		}
	}


	@Override
	public void UpDate() {
		if (m_bShowTips) {
			m_nTipsNumLog += 1;
			if (m_nTipsNumLog >= 60) {
				m_nTipsNumLog = 0;
				m_bShowTips = false;
			}
		}

		if (CheckMapState()) {
			switch (GetAniState()) {
			case 1:
				UpDateSltBtnAni();
				break;
			case 2:
				if (m_bDragMove) {
					float _ofstModifly = 0.0F;
					float _touchy = Kernel.GetTouchInfo().y;
					float _ftagDragOfsty = _touchy - m_fPressYpos;
					// Each tab moves to its y at press plus the finger's travel, so all four tabs
					// shift together and keep their 80 px spacing.
					for (int i = 0; i < 4; i++) {
						OGWindow _win = GetMapWindow(i);
						if (_win != null) {
							float _tagbtn_y = Tools.Convertfloat(_win.GetCustom(0));
							_win.SetPosY(_tagbtn_y + _ftagDragOfsty + _ofstModifly);
						}
					}
				}
				break;
			}
		}
	}

	public float GetMidPosX() {
		OGWindow _midWin = Kernel.getWindow("LabelMap_mid");
		// Falls back to 0 when the middle marker is missing.
		return _midWin == null ? 0.0F : _midWin.GetPosX();
	}

	public float GetMidPosY() {
		OGWindow _midWin = Kernel.getWindow("LabelMap_mid");
		return _midWin == null ? 0.0F : _midWin.GetPosY();
	}

	/**
	 * Each frame the speed grows by 3 in its own direction, with 0 treated as moving toward larger
	 * y; once the selected tab reaches or passes the marker, the correction puts it exactly on it.
	 * Example: at y 113, mid 119 and speed -6, the offset is 6 and all tabs move +6.
	 */
	public boolean UpDateSltBtnAni() {
		boolean _bStopped = false;
		if (m_bSelectBtnEvent) {
			if (m_fSltSpeedPosY < 0.0F) {
				m_fSltSpeedPosY += -3.0F;
			} else {
				m_fSltSpeedPosY += 3.0F;
			}

			float _ofstModiflyY = 0.0F;
			OGWindow _selectWin = GetMapWindow(m_nCurIndex);
			if (_selectWin != null) {
				float _selectYpos = _selectWin.GetPosY();
				float _midPosY = GetMidPosY();
				if (m_fSltSpeedPosY < 0.0F) {
					if (_selectYpos <= _midPosY) {
						_ofstModiflyY = _midPosY - _selectYpos;
						m_fSltSpeedPosY = 0.0F;
						m_bSelectBtnEvent = false;
					}
				} else if (_selectYpos >= _midPosY) {
					_ofstModiflyY = _midPosY - _selectYpos;
					m_fSltSpeedPosY = 0.0F;
					m_bSelectBtnEvent = false;
				}

				for (int i = 0; i < 4; i++) {
					OGWindow _win = GetMapWindow(i);
					if (_win != null) {
						_win.SetPosY(_win.GetPosY() + m_fSltSpeedPosY + _ofstModiflyY);
					}
				}

				if (!m_bSelectBtnEvent) {
					_bStopped = true;
				}
				// True only on the frame the slide stops.
				return _bStopped;
			}
		}
		return _bStopped;
	}

	public void ProMoveDirection(String _customName)
	{

	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		if (CheckMapState()) {
			m_fPressYpos = y;
			for (int i = 0; i < 4; i++) {
				OGWindow _win = GetMapWindow(i);
				if (_win != null) {
					float _ypos = _win.GetPosY();
					// Replaces the base y stored in lnitMapBtns with the position at this press,
					// which the drag in UpDate measures from.
					_win.SetCustom(0, Float.valueOf(_ypos));
				}
			}
		}
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		// Passes take priority; when one is hit, the tab tap and drag-release handling below is
		// skipped.
		boolean _result = HitMapPassPro(x, y);
		if (_result)
		{
			return false;
		}
		if (CheckMapState()) {
			m_fPressYpos = 0.0F;
			if (!m_bDragMove) {
				int _nHitIndex = HitRect(x, y);
				if (_nHitIndex >= 0) {
					SetProAutoMapPassIndex(_nHitIndex);
					Kernel.gameAudio.playSfx("SFX_Button_002_Equip");
				}
			}
			else
			{
				// After a drag, state 1 lets UpDate run the slide while DragReleasedPro picks
				// which tab to aim for.
				SetAniState(1);
				m_bDragMove = false;
				DragReleasedPro();
			}
		}
		return false;
	}

	/**
	 * If the last tab's y is at or below the marker's, the tab at the last tab's y is picked; if
	 * the first tab's y is at or past the marker's, the first tab's; otherwise whichever tab
	 * covers the marker.
	 */
	public void DragReleasedPro() {
		boolean _bCheckIndex = false;
		float _hitY = 0.0F;
		float _mid_x = GetMidPosX();
		float _mid_y = GetMidPosY();
		if (!_bCheckIndex) {
			OGWindow _winRight = GetMapWindow(3);
			if (_winRight == null) {
				return;
			}
			float _selectYpos = _winRight.GetPosY();
			if (_selectYpos <= _mid_y) {
				_hitY = _selectYpos;
				_bCheckIndex = true;
			}
		}

		if (!_bCheckIndex) {
			OGWindow _winLeft = GetMapWindow(0);
			if (_winLeft == null) {
				return;
			}
			float _selectYpos = _winLeft.GetPosY();
			if (_selectYpos >= _mid_y) {
				_hitY = _selectYpos;
				_bCheckIndex = true;
			}
		}
		if (_bCheckIndex) {
			int _nHitIndex = HitRect(_mid_x, _hitY);
			ChangeSelectState(_nHitIndex);
		} else {
			int _nHitIndex = HitRect(_mid_x, _mid_y);
			ChangeSelectState(_nHitIndex);
		}
	}

	/**
	 * Builds each tab's rectangle around its position as centre; for example a 100 by 60 tab at
	 * (135, 199) spans x 85 to 185 and y 169 to 229. The first hit wins, and the index counts only
	 * tabs that were found.
	 */
	public int HitRect(float x, float y) {
		int _hitIndex = -1;
		int _TempGridIndex = -1;
		for (int i = 0; i < 4; i++) {
			OGWindow _win = GetMapWindow(i);
			if (_win != null) {
				float _Width = _win.GetWidth();
				float _Height = _win.GetHeight();
				float _posX = _win.GetPosX();
				float _posY = _win.GetPosY();

				float Left = _posX - _Width / 2.0F;
				float top = _posY - _Height / 2.0F;
				float right = Left + _Width;
				float bottom = top + _Height;
				RectF _rectf = new RectF(Left, top, right, bottom);
				_TempGridIndex++;
				if (_rectf.contains(x, y)) {
					_hitIndex = _TempGridIndex;
					break;
				}
			}
		}
		return _hitIndex;
	}

	public void SetAniState(int _nAniState) {
		m_nAniState = _nAniState;
	}

	public int GetAniState() {
		return m_nAniState;
	}

	public void ReturnBackScene()
	{
		// Custom slot 0 of this layer holds the name of the scene to return to; an empty name
		// leaves the scene unchanged.
		Object _tempObj = GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);
		if (!_strSceneName.equals("")) {
			GotoScene(_strSceneName);
		}
	}

}
