/*
 * Base type for a coroutine dispatcher that also implements Delay.
 */
package app.mainthread

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay

abstract class MainDispatcherBase : CoroutineDispatcher(), Delay
