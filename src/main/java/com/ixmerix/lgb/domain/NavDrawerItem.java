package com.ixmerix.lgb.domain;

/**
 * Element of NavDrawerItemList; no caller reads or sets any field of it yet.
 */
public class NavDrawerItem {

}
