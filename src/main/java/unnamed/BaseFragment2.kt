/*
 * Abstract fragment base that joins the library BaseFragment with FragmentContract.
 */
package unnamed

import com.library.framework.ui.BaseFragment

abstract class BaseFragment2 : BaseFragment(),FragmentContract {

}
