package unnamed

/** An event carrying one keyed value. */
class Loader(val payload: DataKeyLoader<*>) : MarkerInterface

/** A value together with the [DataKey] that names it. */
class DataKeyLoader<T : Any>(val key: DataKey<T>, val data: T)
