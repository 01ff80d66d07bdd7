/*
 * ArrayList of NavDrawerItem with a varargs constructor that builds a filled list in one call.
 */
package com.ixmerix.lgb.domain;

import java.util.ArrayList;

public class NavDrawerItemList extends ArrayList<NavDrawerItem> {
    
    private static final long serialVersionUID = 6767413625329002412L;

	public NavDrawerItemList() {
        super();
    }

    /**
     * Appends the items in argument order; with no arguments the list starts empty.
     */
    public NavDrawerItemList(NavDrawerItem... navDrawerItems) {
        super();
        for (NavDrawerItem navDrawerItem : navDrawerItems) {
            add(navDrawerItem);
        }
    }

}
