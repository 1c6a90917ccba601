/*
 * Lets Retrofit interface methods return Deferred. get chooses when to adapt, and BodyAdapter
 * bridges Retrofit's Callback to a CompletableDeferred. The call is enqueued as soon as the method
 * is invoked. The private constructor leaves create as the only way to build the factory.
 */
package app.autosize.adapt.network.adapter

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call adapter for the API's `Deferred<T>` methods: the call is sent at once; the Deferred gets the
 * body, or fails with the HTTP error or the I/O failure; cancelling it cancels the call.
 */
class ApiCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Any other return type, or a raw Deferred with no type argument, returns null so that
        // Retrofit asks the next factory.
        if (getRawType(returnType) != Deferred::class.java || returnType !is ParameterizedType) return null
        // The upper bound of the type argument becomes the body type: Deferred<User> reads User,
        // and a wildcard such as out Foo reads Foo.
        return BodyAdapter<Any?>(getParameterUpperBound(0, returnType))
    }

    private class BodyAdapter<T>(private val bodyType: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Only cancellation cancels the HTTP call; a normal or failed completion leaves it
            // alone.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // A 2xx response with no body completes with null.
                    @Suppress("UNCHECKED_CAST")
                    if (response.isSuccessful) deferred.complete(response.body() as T)
                    else deferred.completeExceptionally(HttpException(response))
                }
            })
            return deferred
        }
    }

    companion object {
        @JvmStatic
        fun create(): ApiCallAdapterFactory = ApiCallAdapterFactory()
    }
}
