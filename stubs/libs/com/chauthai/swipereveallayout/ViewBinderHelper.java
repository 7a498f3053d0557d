/*
 * STAND-IN for com.chauthai.swipereveallayout:swipe-reveal-layout (ViewBinderHelper), which no registry here serves.
 * A small working replacement with only the members the app calls (EmailRecyclerViewAdapter): it remembers, per
 * item id, whether the recycled SwipeRevealLayout bound to it is open or closed and whether its swipe is locked,
 * can keep only one row open at a time, and saves/restores the open/closed states in a Bundle.
 */
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private static final String BUNDLE_MAP_KEY = "ViewBinderHelper_Bundle_Map_Key";

    private final Map<String, Integer> mapStates = Collections.synchronizedMap(new HashMap<String, Integer>());
    private final Map<String, SwipeRevealLayout> mapLayouts = Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());
    private final Set<String> lockedSwipeSet = Collections.synchronizedSet(new HashSet<String>());

    private volatile boolean openOnlyOne = false;
    private final Object stateChangeLock = new Object();

    /**
     * Binds a (possibly recycled) row to the item with the given id: the row takes the item's last
     * open/closed state and lock.
     */
    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        mapLayouts.values().remove(swipeLayout);
        mapLayouts.put(id, swipeLayout);

        swipeLayout.abort();
        swipeLayout.setDragStateChangeListener(new SwipeRevealLayout.DragStateChangeListener() {
            @Override
            public void onDragStateChanged(int state) {
                mapStates.put(id, state);
                if (openOnlyOne) {
                    closeOthers(id, swipeLayout);
                }
            }
        });

        Integer state = mapStates.get(id);
        if (state == null) {
            mapStates.put(id, SwipeRevealLayout.STATE_CLOSE);
            swipeLayout.close(false);
        } else if (state == SwipeRevealLayout.STATE_OPEN || state == SwipeRevealLayout.STATE_OPENING) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }

        swipeLayout.setLockDrag(lockedSwipeSet.contains(id));
    }

    /**
     * @param openOnlyOne true: opening one row closes every other row
     */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void lockSwipe(String... id) {
        setLockSwipe(true, id);
    }

    public void unlockSwipe(String... id) {
        setLockSwipe(false, id);
    }

    private void setLockSwipe(boolean lock, String... id) {
        if (id == null || id.length == 0) {
            return;
        }
        if (lock) {
            lockedSwipeSet.addAll(Arrays.asList(id));
        } else {
            lockedSwipeSet.removeAll(Arrays.asList(id));
        }
        for (String s : id) {
            SwipeRevealLayout layout = mapLayouts.get(s);
            if (layout != null) {
                layout.setLockDrag(lock);
            }
        }
    }

    /**
     * Saves the open/closed state of every bound row.
     */
    public void saveStates(Bundle outState) {
        if (outState == null) {
            return;
        }
        Bundle statesBundle = new Bundle();
        synchronized (mapStates) {
            for (Map.Entry<String, Integer> entry : mapStates.entrySet()) {
                statesBundle.putInt(entry.getKey(), entry.getValue());
            }
        }
        outState.putBundle(BUNDLE_MAP_KEY, statesBundle);
    }

    /**
     * Restores what {@link #saveStates(Bundle)} saved; rows bound afterwards take these states.
     */
    public void restoreStates(Bundle inState) {
        if (inState == null || !inState.containsKey(BUNDLE_MAP_KEY)) {
            return;
        }
        Bundle statesBundle = inState.getBundle(BUNDLE_MAP_KEY);
        if (statesBundle == null) {
            return;
        }
        Map<String, Integer> restoredMap = new HashMap<>();
        for (String key : statesBundle.keySet()) {
            restoredMap.put(key, statesBundle.getInt(key));
        }
        mapStates.clear();
        mapStates.putAll(restoredMap);
    }

    private void closeOthers(String id, SwipeRevealLayout swipeLayout) {
        synchronized (stateChangeLock) {
            if (getOpenCount() > 1) {
                synchronized (mapStates) {
                    for (Map.Entry<String, Integer> entry : mapStates.entrySet()) {
                        if (!equalIds(entry.getKey(), id)) {
                            entry.setValue(SwipeRevealLayout.STATE_CLOSE);
                        }
                    }
                }
                synchronized (mapLayouts) {
                    for (SwipeRevealLayout layout : mapLayouts.values()) {
                        if (layout != swipeLayout) {
                            layout.close(true);
                        }
                    }
                }
            }
        }
    }

    private int getOpenCount() {
        int total = 0;
        synchronized (mapStates) {
            for (int state : mapStates.values()) {
                if (state == SwipeRevealLayout.STATE_OPEN || state == SwipeRevealLayout.STATE_OPENING) {
                    total++;
                }
            }
        }
        return total;
    }

    private static boolean equalIds(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
