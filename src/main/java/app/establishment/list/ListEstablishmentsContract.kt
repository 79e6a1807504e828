/*
 * Opens ListEstablishmentsActivity with an optional Bundle under "bundleInput". It reads back the
 * chosen establishments and a count from the result intent. The two extra keys match the ones the
 * menu listener writes when a selection is applied.
 */
package app.establishment.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.features.establishment.ListEstablishmentsActivity

class ListEstablishmentsContract : ActivityResultContract<Bundle?, Pair<java.util.ArrayList<com.melvalor.core_app.domain.entity.establishment.EstablishmentsData>, Int>>() {

    override fun createIntent(context: Context, input: Bundle?) =
        Intent(context, ListEstablishmentsActivity::class.java)
            .apply { putExtra("bundleInput", input) }


    override fun parseResult(resultCode: Int, intent: Intent?): Pair<java.util.ArrayList<com.melvalor.core_app.domain.entity.establishment.EstablishmentsData>, Int> {
        // parseResult ignores resultCode. A missing intent or extra gives an empty list and a
        // quantity of 0. The quantity is the total number of establishments shown, not the number
        // selected.
        val result = intent?.getParcelableArrayListExtra<EstablishmentsData>("colaborator_establisments")?: ArrayList<EstablishmentsData>()
        val quantity = intent?.getIntExtra("quantity", 0) ?: 0
        return Pair(result, quantity)
    }

    companion object
}
