/*
 * Identifies a kind of data by a description plus its Java class; equality and hashing use both,
 * and createLoader wraps a value with this key in a DataKeyLoader inside a Loader.
 */
package unnamed

open class DataKey<Data : Any>(desc: String, clazz: Class<Data>) {

    /**
     * 数据键描述
     */
    @JvmField
    val description: String

    /**
     * 数据的类
     *
     * 实际上是数据的类型。
     */
    @JvmField
    val dataClass: Class<Data>

    override fun equals(other: Any?): Boolean {
        if (other !is DataKey<*>) {
            return false
        }

        // Same text with a different class is a different key.
        return other.description == description &&
                other.dataClass == dataClass
    }

    override fun hashCode(): Int {
        // Adding both hashes keeps equal keys hashing equally.
        return description.hashCode() + dataClass.hashCode()
    }

    fun getDataClass(): Class<Data> {
        return dataClass
    }

    /**
     * 使用这个数据键来构建数据加载器
     */
    fun createLoader(data: Data): Loader {
        return Loader(DataKeyLoader(this, data))
    }

    override fun toString(): String {
        return "{" +
                "desc:" + description +
                ",clazz:" + dataClass +
                "}"
    }

    init {
        description = desc
        this.dataClass = clazz
    }
}
