package com.garronor.jsinputtrans;

/**
 * 汉字结构
 */
class ZI_STRUCT {
	byte			iLen;		 //汉字仓长度
	short[]			iIndexList;	//汉字仓 索引列表
	byte			iFrom;	//汉字词的来源
	short			iProperty;	//汉字词属性结构bit	76543210
								//							 ||
								//							c 词状态
								//							d 来源码表
	short			nPinyinNum;	//拼音数
	int				nPow;		//本词在码表中的权重
	short			nWareNum;	//仓记录数量

	/**
	 * 拷贝一个汉字结构
	 */
	public void Copy(ZI_STRUCT zi) {
		this.iLen = zi.iLen;
		this.iFrom = zi.iFrom;
		this.iProperty = zi.iProperty;
		this.nPinyinNum = zi.nPinyinNum;
		this.nPow = zi.nPow;

		this.nWareNum = zi.nWareNum;

		// Copies the entries, not the array reference, so this.iIndexList must already exist with
		// at least zi.iLen slots.
		for( int i = 0; i < this.iLen; i++) {
			this.iIndexList[i] = zi.iIndexList[i];
		}
	}
}
