/*
 * Bundles ZI_STRUCT entries with a length kept apart from the array's own length.
 */
package com.garronor.jsinputtrans;

/**
 * 禁用结构
 */
class ZI_EX_STRUCT {
	ZI_STRUCT[]		ziList;
	int iLen;	//语句字符串长度
}
