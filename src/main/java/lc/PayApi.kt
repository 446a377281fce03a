/*
 * Runs pay-server calls. PayService returns each call as a Callable, and PayApi's single instance
 * supplies PayServer as that service. ApiRequest runs a Callable on the io dispatcher and reports
 * on the main thread. ProductCache keeps the last product list that AliPayChannel.setup saved, and
 * StatusBarUtils reads the platform status-bar height.
 */
package lc

import android.content.Context
import android.content.res.Resources
import com.global.pay.response.ResponseResult
import com.global.pay.response.SubProductItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.cancellation.CancellationException

/** The pay server's order service. */
interface PayService {
    val productItems: Callable<ResponseResult<List<SubProductItem>>>

    /** Creates an order for the product; the result is the order string Alipay's PayTask takes. */
    fun unifiedOrder(email: String, productId: String): Callable<ResponseResult<String>>

    fun userInfo(token: String): Callable<ResponseResult<UserInfo>>
}

/** Client of the pay server's order service (the server here is the stand-in PayServer, stubs/). */
class PayApi private constructor() {
    fun apiService(): PayService = PayServer

    companion object {
        private val instance = PayApi()

        fun getInstance() = instance
    }
}

interface ApiCallback<T> {
    fun onSuccess(body: T)

    fun onFailure(code: Int, msg: String?)
}

/**
 * One server call: execute() runs it on the io dispatcher, answers on the main thread and returns this request;
 * cancel() drops the answer.
 */
class ApiRequest<T>(private val call: Callable<T>, private val callback: ApiCallback<T>) {
    private var job: Job? = null

    fun execute(): ApiRequest<T> {
        // Each execute launches in a new scope not tied to any lifecycle, so only cancel() stops
        // it. A second execute replaces job, and cancel then reaches only the latest launch.
        job = CoroutineScope(Dispatchers.Main).launch {
            val body = try {
                withContext(CoroutineDispatchers.io()) { call.call() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                callback.onFailure(-1, e.message)
                return@launch
            }
            // onSuccess runs outside the try, so an exception it throws is not turned into
            // onFailure.
            callback.onSuccess(body)
        }
        return this
    }

    fun cancel() {
        job?.cancel()
    }
}

object CoroutineDispatchers {
    fun io(): CoroutineDispatcher = Dispatchers.IO
}

/** The last product list the server gave, for when it cannot be reached. */
object ProductCache {
    /**
     * Volatile, so a list saved on the main thread is visible to readers on other threads; it
     * stays null until the first save.
     */
    @Volatile
    private var products: ResponseResult<List<SubProductItem>>? = null

    fun save(result: ResponseResult<List<SubProductItem>>) {
        products = result
    }

    fun cachedProducts() = products
}

object StatusBarUtils {
    fun getStatusBarHeight(context: Context): Int {
        val id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform defines no such dimen, and the height is then
        // reported as 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
