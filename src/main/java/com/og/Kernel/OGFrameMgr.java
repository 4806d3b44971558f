package com.og.Kernel;

import com.og.DataTool.OG_LOG;

import java.util.LinkedList;
import java.util.Vector;

/**
 * Hands out FrameSequence objects by integer id. An id is the index into m_vecFs, and freed slots
 * are reused before the vector grows.
 */
public class OGFrameMgr {
    protected Vector<FrameSequence> m_vecFs = new Vector<FrameSequence>(10);
    /**
     * Ids of slots set to null by removeFrameSequence, in the order they were freed. The first one
     * is reused first.
     */
    protected LinkedList<Integer> m_ListNullFs = new LinkedList<Integer>();
    /**
     * Counter for generated default names. Only the overloads without a name advance it, so names
     * like "FrameSequence0" and "FrameSequence1" do not repeat even when ids are reused.
     */
    protected int m_nName;

    /**
     * Get the reference of a FrameSequence.
     *
     * @param id    the frame sequence identification.
     *
     * @return the reference of a FrameSequence.
     *         if not found return null.
     */
    public FrameSequence getFrameSequence(int id) {
        // Only the upper bound is checked here. A freed slot is logged and returns null.
        if (id < m_vecFs.size()) {
            FrameSequence F = m_vecFs.get(id);

            if (F == null) {
                OG_LOG.e("not found ID: "+id+" FrameSequence!!!!");
            }
            return F;
        } else {
            OG_LOG.e("FrameSequence index beyond the mark!!!");
            return null;
        }
    }

    /**
     * Create a FrameSequence
     *
     * @return the reference of a FrameSequence.
     */
    public FrameSequence createFrameSequence() {
        FrameSequence FS = new FrameSequence("FrameSequence" + m_nName);

        m_nName++;
        // Reuse the oldest freed slot so ids stay dense. For example, after removing id 2 from ids
        // 0..4, the next sequence gets id 2 rather than 5.
        if (m_ListNullFs.size() != 0) {
            FS.m_nID = m_ListNullFs.getFirst();
            m_vecFs.set(FS.m_nID, FS);
            m_ListNullFs.remove(0);
        } else {
            // The new id equals the current size, so it matches the index add() puts it at.
            FS.m_nID = m_vecFs.size();
            m_vecFs.add(FS);
        }

        return FS;
    }

    /**
     *  Create a new FrameSequence class instance.
     *
     *  @param szName The names what you want to create.
     *
     *  @return the handle of the new frame sequence.
     */
    @SuppressWarnings("unused")
    public FrameSequence createFrameSequence(String szName) {
        FrameSequence FS = new FrameSequence(szName);

        if (m_ListNullFs.size() != 0) {
            FS.m_nID = m_ListNullFs.getFirst();
            m_vecFs.set(FS.m_nID, FS);
            m_ListNullFs.remove(0);
        } else {
            FS.m_nID = m_vecFs.size();
            m_vecFs.add(FS);
        }

        return FS;
    }

    /**
     *  Create a new FrameSequence class instance.
     *
     *  @param szName The names what you want to create.
     *  @param width  Frame size width.
     *  @param height Frame size height.
     *
     *  @return the handle of the new frame sequence.
     */
    public FrameSequence createFrameSequence(String szName, float width, float height) {
        FrameSequence FS = new FrameSequence(szName, width, height);

        if (m_ListNullFs.size() != 0) {
            FS.m_nID = m_ListNullFs.getFirst();
            m_vecFs.set(FS.m_nID, FS);
            m_ListNullFs.remove(0);
        } else {
            FS.m_nID = m_vecFs.size();
            m_vecFs.add(FS);
        }

        return FS;
    }

    /**
     *  Create a new FrameSequence class instance.
     *
     *  @param width  Frame size width.
     *  @param height Frame size height.
     *
     *  @return the handle of the new frame sequence.
     */
    @SuppressWarnings("unused")
    public FrameSequence createFrameSequence(float width, float height) {
         FrameSequence FS = new FrameSequence("FrameSequence"+m_nName, width, height);

         m_nName++;
         if (m_ListNullFs.size() != 0) {
             FS.m_nID = m_ListNullFs.getFirst();
             m_vecFs.set(FS.m_nID, FS);
             m_ListNullFs.remove(0);
         } else {
             FS.m_nID = m_vecFs.size();
             m_vecFs.add(FS);
         }

         return FS;
    }

    /**
     *  Delete a FrameSequence.
     *  @param id  The frame sequence identification.
     */
    @SuppressWarnings("unused")
    public void removeFrameSequence(int id) {
        if (id<m_vecFs.size()) {
            FrameSequence FS = m_vecFs.get(id);

            // Only a live slot is queued. Removing the same id twice leaves one free-list entry,
            // so one id never goes to two sequences.
            if (FS != null) {
                m_ListNullFs.add(id);
                m_vecFs.set(id, null);
            }
        }
    }

}
