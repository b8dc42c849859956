package com.garronor.jsinputtrans;

/**
 * 用于查询选中字时,在 指定的汉字站中定位仓位.
 */
class ZI_HELP_STRUCT {
	/**
	 * Both arrays start null, and nothing here keeps their lengths matched.
	 */
	short[] 			idxList;	//汉字仓索引列表
	short[] 			powList;	//汉字仓高频重码的序列

}
