/*
 * Paged loading callbacks: a load request and each state change.
 */
package unnamed

import com.qw.recyclerview.loadmore.State

interface LoadMoreCallback {
    /** 回调开始加载 */
    fun onLoadMore()

    /** 回调状态变化 */
    fun onLoadMoreStateChanged(state: State)
}
