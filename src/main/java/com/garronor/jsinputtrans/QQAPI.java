package com.garronor.jsinputtrans;

/**
 * The sharing API the screens hold a field of; nothing here calls a member of it.
 */
public class QQAPI {
}
