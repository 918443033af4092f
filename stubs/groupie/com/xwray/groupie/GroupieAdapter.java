// Stand-in for Groupie (com.xwray.groupie), which is not served: a small working replacement with the members the project calls.
package com.xwray.groupie;

/** The adapter for any mix of items. */
public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
