/*
 * Scrolls a grid of child windows one cell at a time, like swipeable pages, and draws an indicator
 * grid marking the current cell. Touch moves change the scroll offset cx/cy directly. On release a
 * goal cell is picked from the gesture's average speed and acceleration starts the shared timer.
 * UpDate then advances cx/cy each frame according to mode until the goal is reached, fires
 * tag_exit/tag_enter and repositions the children through UpDateTagPos. set_row_line must size the
 * grid before tags are added or frames run, because tag_handle starts null.
 */
package com.og.Kernel;

import android.view.KeyEvent;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Math;
import com.og.DataTool.Vector2;

public class TagSlide extends OGWindow
{
	public TagSlide()
	{
		im[0] = null;
		im[1] = null;
		tab_x = 0;
		tab_y = 0;

		tab_interval_width = 10;
		tab_interval_height = 5;

		// One timer is requested per instance and reused by every flip in all three modes;
		// acceleration restarts it and UpDate polls it.
		timer_id = Kernel.GetTimerMgr().request_timer();
	}

	@Override
	public void Paint(Graphics g)
	{
		// The clip stays active until PaintOver disables it, including on PaintOver's early
		// return.
		if (scissor) g.Scissor(0, 0, (int) GetWidth(), (int) GetHeight());
	}

	@Override
	public void PaintOver(Graphics g)
	{
		// Without both images no indicator is drawn, but the clip set in Paint is still released
		// first.
		if (im[0] == null || im[1] == null)
		{
			if (scissor) g.DisableScissor();
			return;
		}

		for (int i = 0; i < row; i++)
		{
			for (int j = 0; j < line; j++)
			{
				if (i == tag_y && j == tag_x)
				{
					g.drawImagef(im[0], tab_x + j * (im[0].GetWidth() + tab_interval_width)
							- (line * im[0].GetWidth() + (line - 1) * tab_interval_width) / 2f,
							tab_y + i * (im[0].GetHeight() + tab_interval_height)
									- (row * im[0].GetHeight() + (row - 1) * tab_interval_height) / 2, .5f, .5f, 1f, 1f, 0, -1);
				} else g.drawImagef(im[1], tab_x + j * (im[0].GetWidth() + tab_interval_width)
						- (line * im[0].GetWidth() + (line - 1) * tab_interval_width) / 2f,
						tab_y + i * (im[0].GetHeight() + tab_interval_height)
								- (row * im[0].GetHeight() + (row - 1) * tab_interval_height) / 2, .5f, .5f, 1f, 1f, 0, -1);
			}
		}

		if (scissor) g.DisableScissor();
	}

	@Override
	public void UpDate()
	{
		// activate is true only until the first UpDate or a setTag call. On that first frame the
		// goal cell's window gets tag_enter if this window's state is already 1.
		if (activate)
		{
			if (tag_handle[goal_y][goal_x] != -1 && state() == 1)
			{
				Kernel.getWindow(tag_handle[goal_y][goal_x]).set_state(1);
				tag_enter(goal_y, goal_x, Kernel.getWindow(tag_handle[goal_y][goal_x]));
			}
			activate = false;
		}


		OGTimerMgr tm = Kernel.GetTimerMgr();
		float x, y;
		switch (mode)
		{
			// While the timer runs, getOne_x gives the flip displacement for the elapsed time.
			// last_x/last_y keep the previous displacement so only the change is added to cx/cy,
			// which keeps any offset left by dragging.
			case TAG_QUICKEN:
				if (tm.timer_isRun(timer_id))
				{
					x = OG_Math.getOne_x(flip_vi_x, tm.timer_getRunTime(timer_id), flip_a_x);
					y = OG_Math.getOne_x(flip_vi_y, tm.timer_getRunTime(timer_id), flip_a_y);
					cx += x - last_x;
					cy += y - last_y;
					last_x = x;
					last_y = y;
					update = true;
					show_scale(getscalex(), getscaley());

				} else if (tm.timer_isOvertime(timer_id))
				{
					// When the timer has expired, the flip ends. If the cell changed, the old
					// window gets state 0 and tag_exit and the new one gets state 1 and tag_enter;
					// then standard() snaps cx/cy onto the grid. last_x/last_y return to 0 for the
					// next flip.
					if (goal_x != tag_x || goal_y != tag_y)
					{
						if (tag_y >= 0 && tag_x >= 0 && tag_handle[tag_y][tag_x] != -1)
						{
							Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(0);
							tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
						}
						if (tag_handle[goal_y][goal_x] != -1)
						{
							Kernel.getWindow(tag_handle[goal_y][goal_x]).set_state(1);
							tag_enter(goal_y, goal_x, Kernel.getWindow(tag_handle[goal_y][goal_x]));
						}
					}
					tag_x = goal_x;
					tag_y = goal_y;
					x = OG_Math.getOne_x(flip_vi_x, tm.timer_getRunTime(timer_id), flip_a_x);
					y = OG_Math.getOne_x(flip_vi_y, tm.timer_getRunTime(timer_id), flip_a_y);
					cx += x - last_x;
					cy += y - last_y;
					standard();
					update = true;
					last_x = 0;
					last_y = 0;
					show_scale(getscalex(), getscaley());
					tm.timer_cancel(timer_id);
				}
				break;
			// The mode steps once per flipOver_time ms. The timer restarts for the period minus
			// its overrun, or for a full period if it overran by a whole period or more, so the
			// ticks keep their schedule.
			case TAG_SLOW_ACTION:
				if (tm.timer_isOvertime(timer_id))
				{
					int overTime = tm.timer_getOvertime(timer_id);
					if (overTime >= flipOver_time)
					{
						tm.timer_start(timer_id, flipOver_time);
					} else
					{
						tm.timer_start(timer_id, flipOver_time - overTime);
					}
					// Each tick covers a fifth (easing 0.2) of the remaining distance: toward 100
					// from 0, cx goes 20, 36, 48.8 and so on. Once both axes are within error (2.5
					// px), cx/cy are set exactly and the timer is cancelled.
					if (Math.abs(goal_x * interval_width - cx) > error
							|| Math.abs(goal_y * interval_height - cy) > error)
					{
						cx += (goal_x * interval_width - cx) * easing;
						cy += (goal_y * interval_height - cy) * easing;
					} else
					{
						if (goal_x != tag_x || goal_y != tag_y)
						{
							if (tag_y >= 0 && tag_x >= 0 && tag_handle[tag_y][tag_x] != -1)
							{
								Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(0);
								tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
							}
							if (tag_handle[goal_y][goal_x] != -1)
							{
								Kernel.getWindow(tag_handle[goal_y][goal_x]).set_state(1);
								tag_enter(goal_y, goal_x, Kernel.getWindow(tag_handle[goal_y][goal_x]));
							}
						}
						tag_x = goal_x;
						tag_y = goal_y;
						cx = goal_x * interval_width;
						cy = goal_y * interval_height;
						standard();
						tm.timer_cancel(timer_id);
					}
					show_scale(getscalex(), getscaley());
					update = true;
				}
				break;
			case TAG_ELASTICTY:
				if (tm.timer_isOvertime(timer_id))
				{
					int overTime = tm.timer_getOvertime(timer_id);
					if (overTime >= flipOver_time)
					{
						tm.timer_start(timer_id, flipOver_time);
					} else
					{
						tm.timer_start(timer_id, flipOver_time - overTime);
					}
					// Each tick adds a quarter of the remaining distance to the velocity and then
					// damps it by elasticity (0.8), so cx can overshoot and swing back. Toward 100
					// from 0: v = 25 × 0.8 = 20 and cx = 20; then v = (20 + 80 × 0.25) × 0.8 = 32
					// and cx = 52. The result_x/result_y test stops the first tick from ending at
					// once while the velocity is still zero.
					if (Math.abs(elasticity_vx) > elasticity_error
							|| (result_x == 0 && result_y == 0)
							|| Math.abs(elasticity_vy) > elasticity_error)
					{
						elasticity_vx += (goal_x * interval_width - cx) * elasticity_easing;
						elasticity_vy += (goal_y * interval_height - cy) * elasticity_easing;
						elasticity_vx *= elasticity;
						elasticity_vy *= elasticity;
						result_x += elasticity_vx;
						result_y += elasticity_vy;
						cx += elasticity_vx;
						cy += elasticity_vy;
					} else
					{
						if (goal_x != tag_x || goal_y != tag_y)
						{
							if (tag_y >= 0 && tag_x >= 0 && tag_handle[tag_y][tag_x] != -1)
							{
								Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(0);
								tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
							}
							if (tag_handle[goal_y][goal_x] != -1)
							{
								Kernel.getWindow(tag_handle[goal_y][goal_x]).set_state(1);
								tag_enter(goal_y, goal_x, Kernel.getWindow(tag_handle[goal_y][goal_x]));
							}
						}
						tag_x = goal_x;
						tag_y = goal_y;
						cx = goal_x * interval_width;
						cy = goal_y * interval_height;
						// Velocities and accumulated movement are zeroed so the next flip starts
						// at rest.
						elasticity_vx = 0;
						elasticity_vy = 0;
						result_x = 0;
						result_y = 0;
						standard();
						tm.timer_cancel(timer_id);
					}
					show_scale(getscalex(), getscaley());
					update = true;
				}
				break;
		}

		// update is the dirty flag set by drags, animation and grid changes, so children are
		// repositioned at most once per frame.
		if (update)
		{
			UpDateTagPos();
			update = false;
		}
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		// The press point is both the gesture origin (down) and the last point seen (move);
		// down_time feeds the speed computed on release.
		down.V1 = x;
		down.V2 = y;
		move.V1 = x;
		move.V2 = y;
		down_time = Kernel.GetSysTimeMillis();
		isdown = true;
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		// A move with no press seen before it is treated as the press.
		if (!isdown)
		{
			down.V1 = x;
			down.V2 = y;
			move.V1 = x;
			move.V2 = y;
			down_time = Kernel.GetSysTimeMillis();
			isdown = true;
		} else
		{
			{
				// Moves are consumed without scrolling until the finger is more than 2 px from the
				// press on either axis, so a tap does not shift the pages.
				if (!isgesture && (Math.abs(x - down.V1) > 2 || Math.abs(y - down.V2) > 2))
				{
					isgesture = true;
				}

				if (!isgesture) return true;
			}
			// action_up fixes the drag axis for the whole gesture: 1 is vertical (cy), 2 is
			// horizontal (cx) and 0 is undecided. With no locks the larger displacement wins, and
			// a single lock forces the other axis. With both locks it stays 0 and the drag does
			// nothing.
			if (action_up == 0)
			{

				if (!crosswise_lock && !lengthways_lock)
				{
					if (Math.abs(x - down.V1) > Math.abs(y - down.V2))
					{
						action_up = 2;
					} else
					{
						action_up = 1;
					}
				} else if (!crosswise_lock)
				{
					action_up = 2;
				} else if (!lengthways_lock)
				{
					action_up = 1;
				}
			}
			if (action_up == 1)
			{
				// The direction comes from the total displacement since the press, not from this
				// step: a finger above its start point pulls in the next row. With no next row, or
				// an empty cell there, the page follows at half the finger's movement.
				if (down.V2 > move.V2)
				{
					if (tag_y == row - 1)
					{
						cy = cy - (y - move.V2) / 2;
					} else if (tag_handle[tag_y + 1][tag_x] == -1)
					{
						cy = cy - (y - move.V2) / 2;
					} else
					{
						cy = cy - (y - move.V2);
					}
					show_scale(getscalex(), getscaley());
				} else
				{
					if (tag_y == 0)
					{
						cy = cy - (y - move.V2) / 2;
					} else if (tag_handle[tag_y - 1][tag_x] == -1)
					{
						cy = cy - (y - move.V2) / 2;
					} else
					{
						cy = cy - (y - move.V2);
					}
					show_scale(getscalex(), getscaley());
				}
				update = true;
			} else if (action_up == 2)
			{
				// The horizontal drag mirrors the vertical one on cx, halving movement past the
				// first or last column or toward an empty cell.
				if (down.V1 > move.V1)
				{
					if (tag_x == line - 1)
					{
						cx = cx - (x - move.V1) / 2;
					} else if (tag_handle[tag_y][tag_x + 1] == -1)
					{
						cx = cx - (x - move.V1) / 2;
					} else
					{
						cx = cx - (x - move.V1);
					}
					show_scale(getscalex(), getscaley());
				} else
				{
					if (tag_x == 0)
					{
						cx = cx - (x - move.V1) / 2;
					} else if (tag_handle[tag_y][tag_x - 1] == -1)
					{
						cx = cx - (x - move.V1) / 2;
					} else
					{
						cx = cx - (x - move.V1);
					}
					show_scale(getscalex(), getscaley());
				}
				update = true;
			}
			move.V1 = x;
			move.V2 = y;
		}
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y)
	{
		// A release acts only once an axis was chosen, so taps and fully locked drags leave the
		// position alone.
		if (action_up != 0)
		{
			if (action_up == 1)
			{
				// The last movement is applied at full rate, with no edge resistance, before the
				// goal is picked.
				cy -= y - move.V2;
			} else
			{
				cx -= x - move.V1;
			}

			move.V1 = x;
			move.V2 = y;
			float speed;

			if (action_up == 1)
			{
				// Average speed in px/ms over the whole gesture, from press to release, counting at
				// least one millisecond. A negative value means the finger moved down, toward the
				// previous row.
				speed = (down.V2 - y) / Math.max(1, Kernel.GetSysTimeMillis() - down_time);
				// A flick faster than flip_speed moves to the neighbouring cell in its direction
				// if that cell exists and holds a tag; anything slower, or a flick past an edge,
				// returns to the current cell. 300 px in 200 ms is 1.5 px/ms, above the default
				// 1.0, so it flips.
				if (Math.abs(speed) > flip_speed)
				{
					if (speed < 0)
					{
						if (tag_y == 0 || tag_handle[tag_y - 1][tag_x] == -1)
						{
							acceleration(0, 0, speed, interval_height * tag_y - cy);
							goal_x = tag_x;
							goal_y = tag_y;
						} else
						{
							acceleration(0, 0, speed, interval_height * (tag_y - 1) - cy);
							goal_x = tag_x;
							goal_y = tag_y - 1;
						}
					} else
					{
						if (tag_y == row - 1 || tag_handle[tag_y + 1][tag_x] == -1)
						{
							acceleration(0, 0, speed, interval_height * tag_y - cy);
							goal_x = tag_x;
							goal_y = tag_y;
						} else
						{
							acceleration(0, 0, speed, interval_height * (tag_y + 1) - cy);
							goal_x = tag_x;
							goal_y = tag_y + 1;
						}
					}
				} else
				{
					acceleration(0, 0, speed, interval_height * tag_y - cy);
					goal_x = tag_x;
					goal_y = tag_y;
				}
			} else if (action_up == 2)
			{
				// A positive speed here means the finger moved left, toward the next column.
				speed = (down.V1 - x) / Math.max(1, Kernel.GetSysTimeMillis() - down_time);
				if (Math.abs(speed) > flip_speed)
				{
					if (speed < 0)
					{
						if (tag_x == 0 || tag_handle[tag_y][tag_x - 1] == -1)
						{
							acceleration(speed, interval_width * tag_x - cx, 0, 0);
							goal_x = tag_x;
							goal_y = tag_y;
						} else
						{
							acceleration(speed, interval_width * (tag_x - 1) - cx, 0, 0);
							goal_x = tag_x - 1;
							goal_y = tag_y;
						}
					} else
					{
						if (tag_x == line - 1 || tag_handle[tag_y][tag_x + 1] == -1)
						{
							acceleration(speed, interval_width * tag_x - cx, 0, 0);
							goal_x = tag_x;
							goal_y = tag_y;
						} else
						{
							acceleration(speed, interval_width * (tag_x + 1) - cx, 0, 0);
							goal_x = tag_x + 1;
							goal_y = tag_y;
						}
					}
				} else
				{
					acceleration(speed, interval_width * tag_x - cx, 0, 0);
					goal_x = tag_x;
					goal_y = tag_y;
				}
			}

			// Clearing the gesture state lets the next press choose a new axis.
			action_up = 0;

			isdown = false;
			isgesture = false;
		}
		return true;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event)
	{
		// Keys are not consumed by this window.
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public void Action_End(int flag)
	{
	}

	@Override
	public void This_Event(int flag)
	{
		// Flags 5, 7 and 9 send tag_exit to the current tag and flags 6 and 10 send tag_enter;
		// each sets the current window's state to 1. Flag 9 also drops the chosen drag axis.
		switch (flag)
		{
			case 5:
				if (tag_handle[tag_y][tag_x] != -1)
				{
					Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(1);
					tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
				}
				break;

			case 6:
				if (tag_handle[tag_y][tag_x] != -1)
				{
					Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(1);
					tag_enter(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
				}
				break;

			case 7:
				if (tag_handle[tag_y][tag_x] != -1)
				{
					Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(1);
					tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
				}
				break;

			case 9:
				action_up = 0;
				if (tag_handle[tag_y][tag_x] != -1)
				{
					Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(1);
					tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
				}
				break;

			case 10:
				if (tag_handle[tag_y][tag_x] != -1)
				{
					Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(1);
					tag_enter(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
				}
				break;
		}
	}

	@Override
	public void Father_Event(int event)
	{
		switch (event)
		{
			// Clearing the axis makes the pending release do nothing.
			case 9:
				action_up = 0;
				break;

			default:
				break;
		}
	}

	@Override
	public void Child_Event(int event, int _Handle)
	{
		switch (event)
		{
			// Empties the cell that holds the given handle, so layout and navigation skip it.
			// break leaves only the inner loop, so a matching handle in a later row is cleared
			// too.
			case 11:
				for (int i = 0; i < row; i++)
				{
					for (int j = 0; j < line; j++)
					{
						if (tag_handle[i][j] == _Handle)
						{
							tag_handle[i][j] = -1;
							break;
						}
					}
				}
				break;

			default:
				break;
		}

	}

	/**
	 * Empty hook, called with row, column and window when a tag becomes current; subclasses
	 * override it.
	 */
	public void tag_enter(int row, int line, OGWindow tag)
	{
	}

	/**
	 * Empty hook, called when a tag stops being current.
	 */
	public void tag_exit(int row, int line, OGWindow tag)
	{
	}

	/**
	 * Empty hook that receives getscalex/getscaley after each drag or animation step.
	 */
	public void show_scale(float sx, float sy)
	{
	}

	public void UpDateTagPos()
	{
		for (int i = 0; i < row; i++)
		{
			for (int j = 0; j < line; j++)
			{
				if (tag_handle[i][j] != -1)
				{
					OGWindow win = Kernel.getWindow(tag_handle[i][j]);
					if (win != null)
					{
						// Cell (i, j) is centered when cx = j × interval_width. With width 480 and
						// interval_width 480, cx = 480 puts column 1 at x 240 and column 0 at
						// -240.
						win.setPosition(GetWidth() / 2 + j * interval_width - cx, GetHeight() / 2 + i * interval_height - cy);
					}
				}
			}
		}
	}

	/**
	 * Takes only a window with no handle yet: it is registered with the window manager, made a
	 * child, centered on its cell, and the handle it then has is stored. Invalid input is logged
	 * and ignored; an existing cell entry is overwritten.
	 */
	public void AddTag(OGWindow tag, int _rows, int _line)
	{
		if (_rows < 0 || _rows >= row || _line < 0 || _line >= line || tag == null || tag.GetHandle() != -1)
		{
			OG_LOG.e("tag  Not Added success");
			return;
		}
		AddChild(Kernel.GetWindowMgr().AddWindow(tag));
		tag.setAnchor(tag.GetWidth() / 2, tag.GetHeight() / 2);
		tag.setPosition(GetWidth() / 2 + _line * interval_width - cx, GetHeight() / 2 + _rows * interval_height - cy);
		tag_handle[_rows][_line] = tag.GetHandle();
	}

	/**
	 * Takes a window that is already registered, placed the same way; only the cell range and -1
	 * are checked.
	 */
	public void AddTag(int Handle, int _rows, int _line)
	{
		if (_rows < 0 || _rows >= row || _line < 0 || _line >= line || Handle == -1)
		{
			OG_LOG.e("tag  Not Added success");
			return;
		}
		AddChild(Handle);
		OGWindow win = Kernel.getWindow(Handle);
		win.setAnchor(win.GetWidth() / 2, win.GetHeight() / 2);
		win.setPosition(GetWidth() / 2 + _line * interval_width - cx, GetHeight() / 2 + _rows * interval_height - cy);
		tag_handle[_rows][_line] = win.GetHandle();
	}

	/**
	 * Sizes below 1 become 0. The grid is reallocated with every cell empty (-1), which drops all
	 * earlier handles, so tags must be added after this call.
	 */
	public void set_row_line(int _row, int _line)
	{
		if (_row <= 0) _row = 0;
		if (_line <= 0) _line = 0;
		row = _row;
		line = _line;
		tag_handle = new int[_row][_line];
		for (int i = 0; i < _row; i++)
		{
			for (int j = 0; j < _line; j++)
			{
				tag_handle[i][j] = -1;
			}
		}
		update = true;
	}

	public void set_interval(float width, float height)
	{
		interval_width = width;
		interval_height = height;
		update = true;
	}

	/**
	 * Truncating after adding 0.3 moves to the next cell only from 70% of the way there. With
	 * interval 100: cx 175 becomes 200, cx 165 becomes 100, and -10 becomes 0.
	 */
	public void standard()
	{
		cx = (int) (cx / interval_width + 0.3f) * interval_width;
		cy = (int) (cy / interval_height + 0.3f) * interval_height;
	}

	public float getscalex()
	{
		return cx / (interval_width * (line - 1));
	}

	public float getscaley()
	{
		return cy / (interval_height * (row - 1));
	}

	/**
	 * Animates only to a different cell inside the grid that holds a tag, with a starting speed of
	 * 1 on each axis that changes; UpDate picks up the goal next frame. Clearing activate skips
	 * the first-frame enter.
	 */
	public void setTag(int rows, int _line)
	{
		if (tag_x == _line && tag_y == rows || _line < 0 || _line >= line || rows < 0 || rows >= row || tag_handle[rows][_line] == -1)
			return;
		if (rows == tag_y)
		{
			acceleration(1, interval_width * _line - cx, 0, 0);
		} else if (_line == tag_x)
		{
			acceleration(0, 0, 1, interval_height * rows - cy);
		} else
		{
			acceleration(1, interval_width * _line - cx, 1, interval_height * rows - cy);
		}
		goal_x = _line;
		goal_y = rows;
		activate = false;
	}

	/**
	 * Jumps without animation and, unlike setTag, accepts an empty cell; exit and enter fire at
	 * once and the children are repositioned immediately.
	 */
	public void forceTag(int rows, int _line)
	{
		if (tag_x == _line && tag_y == rows || _line < 0 || _line >= line || rows < 0 || rows >= row)
			return;
		goal_x = _line;
		goal_y = rows;
		if (tag_y >= 0 && tag_x >= 0 && tag_handle[tag_y][tag_x] != -1)
		{
			Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(0);
			tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
		}
		if (tag_handle[goal_y][goal_x] != -1)
		{
			Kernel.getWindow(tag_handle[goal_y][goal_x]).set_state(1);
			tag_enter(goal_y, goal_x, Kernel.getWindow(tag_handle[goal_y][goal_x]));
		}
		tag_x = goal_x;
		tag_y = goal_y;
		cx = interval_width * _line;
		cy = interval_height * rows;
		UpDateTagPos();
	}

	public void acceleration(float vi_x, float distance_x, float vi_y, float distance_y)
	{
		switch (mode)
		{
			case TAG_QUICKEN:
				// The speed's sign is forced to match the distance, so speed 1.5 with distance
				// -300 becomes -1.5. The other modes ignore both arguments and only start the tick
				// timer.
				flip_vi_x = distance_x < 0 ? -Math.abs(vi_x) : Math.abs(vi_x);
				flip_a_x = OG_Math.getOne_a(flip_vi_x, distance_x, flip_time);
				flip_vi_y = distance_y < 0 ? -Math.abs(vi_y) : Math.abs(vi_y);
				flip_a_y = OG_Math.getOne_a(flip_vi_y, distance_y, flip_time);
				Kernel.GetTimerMgr().timer_start(timer_id, flip_time);
				break;
			case TAG_SLOW_ACTION:
				Kernel.GetTimerMgr().timer_start(timer_id, flipOver_time);
				break;
			case TAG_ELASTICTY:
				Kernel.GetTimerMgr().timer_start(timer_id, flipOver_time);
				break;
		}
	}

	public void crosswise_lock(boolean lock)
	{
		crosswise_lock = lock;
	}

	public void lengthways_lock(boolean lock)
	{
		lengthways_lock = lock;
	}

	public int row()
	{
		// Returns the current row index, not the row count.
		return tag_y;
	}

	public int line()
	{
		// Returns the current column index, not the column count.
		return tag_x;
	}

	public float cx()
	{
		return cx;
	}

	public float cy()
	{
		return cy;
	}

	public void setTabPosition(float _x, float _y)
	{
		tab_x = _x;
		tab_y = _y;
	}

	public void setTabInterval(float _w, float _h)
	{
		tab_interval_width = _w;
		tab_interval_height = _h;
	}

	/**
	 * Both images must be set for PaintOver to draw the indicator.
	 */
	public void setTabImage(Image im_on, Image im_suspend)
	{
		im[0] = im_on;
		im[1] = im_suspend;
	}

	public void setAction(int _action)
	{
		// Any value other than the three TAG_ constants makes UpDate and acceleration do nothing.
		mode = _action;
	}

	public void setflipTime(int _flipTime)
	{
		flip_time = _flipTime;
	}

	public void disableScissor(boolean _scissor)
	{
		// Passing true enables clipping in Paint and PaintOver; false disables it.
		scissor = _scissor;
	}

	/**
	 * line is the column count and row is the row count.
	 */
	protected int line = 1;
	protected int row = 1;
	protected float interval_height = 0;
	protected float interval_width = 0;
	/**
	 * Scroll offset in px; it equals the current cell's position once an animation ends.
	 */
	protected float cy = 0;
	protected float cx = 0;
	protected int tag_y = 0;
	protected int tag_x = 0;
	protected int goal_y = 0;
	protected int goal_x = 0;
	/**
	 * Window handle of each cell, indexed [row][column]; -1 marks an empty cell.
	 */
	protected int[][] tag_handle = null;
	protected boolean update = false;
	protected boolean isdown = false;
	protected boolean isgesture;
	protected boolean activate = true;
	protected Vector2 down = new Vector2();
	protected Vector2 move = new Vector2();
	protected long down_time = 0;
	//配置
	protected float flip_speed = 1.0f;//通过滑动实现翻牌的速度 px/ms
	protected int mode = TAG_QUICKEN;

	/**
	 * Displacement already applied during the current QUICKEN flip.
	 */
	protected float last_y = 0;
	protected float last_x = 0;
	protected float flip_a_x = 0;
	protected float flip_vi_x = 0;
	protected float flip_a_y = 0;
	protected float flip_vi_y = 0;
	/**
	 * Length of a QUICKEN flip in ms; flipOver_time is the tick period of the other two modes.
	 */
	protected int flip_time = 200;
	protected float easing = 0.2f;
	protected int flipOver_time = 20;
	protected float error = 2.5f;

	protected float elasticity_easing = 0.25f;
	protected float elasticity_vy = 0;
	protected float elasticity_vx = 0;
	protected float elasticity = 0.8f;
	protected float result_y = 0;
	protected float result_x = 0;
	protected float elasticity_error = 0.3f;

	/**
	 * Drag axis of the current gesture: 0 undecided, 1 vertical, 2 horizontal.
	 */
	protected int action_up = 0;
	/**
	 * crosswise_lock blocks horizontal drags and lengthways_lock blocks vertical ones.
	 */
	protected boolean crosswise_lock = false;
	protected boolean lengthways_lock = false;
	protected boolean scissor = true;

	protected Image im[] = new Image[2];


	protected float tab_x;
	protected float tab_y;
	protected float tab_interval_width;
	protected float tab_interval_height;

	protected int timer_id;

	public static final int TAG_QUICKEN = 0;
	public static final int TAG_SLOW_ACTION = 1;
	public static final int TAG_ELASTICTY = 2;//弹力翻牌
}
