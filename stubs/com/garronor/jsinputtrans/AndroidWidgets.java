package com.garronor.jsinputtrans;

import android.app.TabActivity;
import android.widget.AbsSpinner;
import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stand-in for the device's widgets under Robolectric: Robolectric's own shadows of TabActivity,
 * TabHost, TabSpec and AbsSpinner build a detached tab host, make every tab at once and fire item
 * selections before layout. These shadows have no methods of their own, so the framework's code
 * runs as on a device. Registered in robolectric.properties.
 */
public class AndroidWidgets {

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(AbsSpinner.class)
	public static class RealAbsSpinner extends ShadowAdapterView {
	}
}
