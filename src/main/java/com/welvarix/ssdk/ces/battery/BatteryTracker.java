/*
 * Samples the battery's plug state and charge percentage from the sticky battery-changed
 * broadcast, keeping a short history of encoded integers. One shared tracker is built from the
 * first context passed to getInstance. sampleLevel appends samples, getLatestLevel decodes the
 * newest percentage, and toJson dumps the whole history.
 */
package com.welvarix.ssdk.ces.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BatteryTracker {

	private static BatteryTracker sInstance;
	private Context context = null;
	private List levels = new ArrayList();
	
	public void sampleLevel() {
		// Sample encodes the plug state times 10000 plus the battery percentage; -10001 if reading failed.
		int sample = -10001;
		try {
			synchronized(this) {
			    Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)); 
			    int plug = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			    
			    Intent batteryIntent = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			    // Scaling by 1000, rounding, then integer-dividing by 10 gives a whole percentage:
			    // level 57 of scale 100 gives 570, then 57.
			    int level = batteryIntent == null ? -1
			    		: Math.round((float) batteryIntent.getIntExtra("level", -1) / batteryIntent.getIntExtra("scale", -1)
			    		* 100.0F * 10.0F) / 10;
			    // Plugged state 1 at 57 percent encodes as 10057; plug -1 and level -1 also give
			    // -10001, so that sample is dropped like a failure.
			    sample = plug * 10000 + level;
			}
		} catch(Exception e) {
		}
		if (sample != -10001) {
			levels.add(Integer.valueOf(sample));
			try {
				int size = levels.size();
				// Past 20 samples, only the newest 10 are kept.
				if(size > 20) {
					List temp = new ArrayList(levels.subList(size - 10, size));
					levels.clear();
					levels = temp;
				}
			} catch (Throwable t) {}
		}
	}
	
	private BatteryTracker(Context context) {
		this.context = context;
	}
	
	public static BatteryTracker getInstance(Context context) {
		if(sInstance == null) {
			synchronized(BatteryTracker.class) {
				if(sInstance == null) {
					// Later calls reuse this instance and ignore their own context.
					sInstance = new BatteryTracker(context);
				}
			}
		}
		return sInstance;
	}
	
	public synchronized String getLatestLevel() {
		// The remainder of 10000 strips the plug part, so 10057 yields "57"; with no samples the
		// result is "-1".
		return levels.size() > 0 ? String.valueOf((Integer)levels.get(levels.size() - 1) % 10000) : "-1";
	}
    
    public synchronized String toJson() {
        return new JSONArray(levels).toString();
    }

}
