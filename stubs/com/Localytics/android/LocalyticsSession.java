/* Stand-in for the Localytics analytics library: no registry serves it, so this plain session sends nothing anywhere and writes its uploads to the Android log. */
package com.Localytics.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

/** Keeps whether the session is open and the events tagged since the last upload. */
public class LocalyticsSession {
	private static final String TAG = "Localytics";

	private final String mAppKey;
	private final ArrayList<String> mEvents = new ArrayList<String>();
	private boolean mOpen;

	public LocalyticsSession(final Context pContext, final String pAppKey) {
		this.mAppKey = pAppKey;
	}

	public void open() {
		this.mOpen = true;
	}

	public void close() {
		this.mOpen = false;
	}

	public void tagEvent(final String pEvent) {
		this.mEvents.add(pEvent);
	}

	/** Writes the session state and the tagged events to the log, then forgets the events. */
	public void upload() {
		Log.i(TAG, "upload " + this.mAppKey + (this.mOpen ? " (open)" : " (closed)") + " events " + this.mEvents);
		this.mEvents.clear();
	}
}
