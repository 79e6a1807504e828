/*
 * Adapts a plain (T) -> Unit callback to a LiveData Observer. Every branch of the when on tag,
 * else included, calls function with the value. Because of that, any Int tag, even one outside 0
 * to 28, behaves the same.
 */
package app.dialog

import androidx.lifecycle.Observer

// The tag identifies the observing screen; every screen forwards the value to its callback.
class ForwardingObserver<T>(val tag: Int, val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) {
        // Giving a branch a different body is the only way a tag would change behavior.
        when(tag){
            0->function.invoke(t)
            1->function.invoke(t)
            2->function.invoke(t)
            3->function.invoke(t)
            4->function.invoke(t)
            5->function.invoke(t)
            6->function.invoke(t)
            7->function.invoke(t)
            8->function.invoke(t)
            9->function.invoke(t)
            10->function.invoke(t)
            11->function.invoke(t)
            12->function.invoke(t)
            13->function.invoke(t)
            14->function.invoke(t)
            15->function.invoke(t)
            16->function.invoke(t)
            17->function.invoke(t)
            18->function.invoke(t)
            19->function.invoke(t)
            20->function.invoke(t)
            21->function.invoke(t)
            22->function.invoke(t)
            23->function.invoke(t)
            24->function.invoke(t)
            25->function.invoke(t)
            26->function.invoke(t)
            27->function.invoke(t)
            28->function.invoke(t)
            else->function.invoke(t)
        }
    }
}
