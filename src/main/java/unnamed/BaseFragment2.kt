package unnamed

/**
 * Adds no members; it only joins BaseFragment with FragmentContract.
 */
abstract class BaseFragment2 : BaseFragment(),FragmentContract {

}
