/*
 * A Keyboard subclass that only loads its keys from the given xml layout resource.
 */
package com.garronor.jsinputtrans;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * The input method's keyboard, built from an xml layout.
 */
public class LatinKeyboard extends Keyboard {

	public LatinKeyboard(Context context, int xmlLayoutResId) {
		super(context, xmlLayoutResId);
	}
}
