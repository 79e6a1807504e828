package app.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui2.maskCardNumber
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.domain.entity.payment.TransactionDetailData
import com.melvalor.core_app.domain.entity.payment.TransactionDetailData.TransactionDetailState
import com.dorvelor.mobile.comercios.R
import databinding.ItemTransactionDetailBinding

/**
 * Adaptador para la lista de detalles de transacción.
 *
 * @property transactionsList Lista de detalles de transacción [TransactionDetailData] a mostrar.
 */
internal class TransactionDetailAdapter(private val transactionsList: List<TransactionDetailData>) :
    RecyclerView.Adapter<TransactionDetailAdapter.ViewHolder>() {

    /**
     * Retorna la cantidad total de items en la lista de transacciones.
     */
    override fun getItemCount(): Int {
        return transactionsList.size
    }

    /**
     * Asocia los datos de una transacción a la vista del item, mostrando información relevante y estado con ícono asociado.
     *
     * @param holder El ViewHolder que contiene la vista del item.
     * @param position La posición del item en la lista.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            with(transactionsList[position]) {
                // The number is masked before display; the raw card number is never put on screen
                // here.
                titleView.text = this.cardNumber.maskCardNumber()
                firstCard.text = this.fullName
                // Hidden when the description is empty so approved rows show no blank line; the
                // text is still assigned below either way.
                secondCard.setVisibleOrGone(this.rejectionDescription.isNotEmpty())
                secondCard.text = this.rejectionDescription

                // The state string is compared against each enum's strState; any unmatched or
                // unknown value falls back to the approved label, so text never fails to resolve.
                thirdCard.text = holder.context.getString(
                    when (this.state) {
                        TransactionDetailState.APPROVED.strState -> R.string.item_details_approved
                        TransactionDetailState.REJECTED.strState -> R.string.item_details_reject
                        TransactionDetailState.REFUNDED.strState -> R.string.item_details_refund
                        else -> R.string.item_details_approved
                    },
                )

                // Unlike the label, an unknown state gets the neutral base circle rather than the
                // approved one, so label and icon can disagree for unrecognised states.
                image.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.context,
                        when (this.state) {
                            TransactionDetailState.APPROVED.strState -> R.drawable.background_circle_approved
                            TransactionDetailState.REJECTED.strState -> R.drawable.background_circle_rejected
                            TransactionDetailState.REFUNDED.strState -> R.drawable.background_circle_refunded
                            else -> R.drawable.background_circle_base
                        },
                    ),
                )
            }
        }
    }

    /**
     * Construye y retorna un nuevo [ViewHolder] que contiene la vista inflada del item.
     *
     * @param parent El ViewGroup al que se adjuntará la nueva vista.
     * @param viewType Tipo de vista (no usado).
     * @return Un nuevo [ViewHolder] con el layout de un item de transacción.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still applies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_transaction_detail,
            parent,
            false,
        )
        return ViewHolder(view)
    }

    /**
     * Clase ViewHolder que enlaza la vista con el binding generado por ViewBinding.
     *
     * @param itemView Vista raíz del layout del item de transacción.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binding de la vista generada por ViewBinding para acceder a los elementos del layout.
         */
        val binding: ItemTransactionDetailBinding =
            ItemTransactionDetailBinding.bind(itemView)

        /**
         * Contexto de la vista, utilizado para acceder a recursos o para operaciones contextuales.
         */
        val context: Context = itemView.context
    }
}
