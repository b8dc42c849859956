package com.garronor.jsinputtrans;

/**
 * The input method that opens these screens; TransActivity and UploadStat only hold it.
 */
public class JSTrans {
}
