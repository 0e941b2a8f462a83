package unnamed

/** Marks the fragments built on [BaseFragment2]. */
interface FragmentContract
