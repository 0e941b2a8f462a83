/*
 * Turns gold counts into yuan text: 3599 gold at 10000 per yuan gives "0.35", and a rate of 0
 * throws ArithmeticException.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyFormat {
    /** Gold coins per yuan; the wallet may set the rate its server gives. */
    var goldPerYuan = 10_000

    /** The yuan value of [gold], two decimals, rounded down ("0.35"). */
    fun format(gold: Int): String =
        BigDecimal(gold).divide(BigDecimal(goldPerYuan), 2, RoundingMode.DOWN).toPlainString()
}
