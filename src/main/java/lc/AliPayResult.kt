package lc

/** The map Alipay's PayTask.payV2 answers: resultStatus "9000" is a completed payment. */
class AliPayResult(private val map: Map<String, String>?) {
    fun status() = map?.get("resultStatus") ?: ""

    fun message() = map?.get("memo") ?: ""

    fun isSuccess() = status() == "9000"
}
