// Stand-in for com.qw.recyclerview.loadmore.State of qinweiforandroid's SmartRefreshRecyclerView
// (not served here): the load-more footer's states.
package com.qw.recyclerview.loadmore

enum class State { IDLE, LOADING, ERROR, NO_MORE }
