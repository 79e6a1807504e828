/*
 * Feeds a RecyclerView of new-user registration steps, choosing a layout and holder from each
 * step's layout id. Each bind fills titles and texts from string resources on the step and sets
 * input keys, filters and watchers by step type. It wires buttons to the step's callback, which
 * receives a StepAction, the step type and an optional payload. The caller sets steps and
 * bankData, and the list step hands bankData to its nested adapter. Watchers added to input
 * holders are tracked per holder, so a rebind can detach the previous one before adding another.
 */
package app.login.ui

import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.changepassword.FragmentFocusListener
import app.changepassword.ViewFocusListener
import app.filters.MultiClickListener
import app.newuser.StepAction
import app.newuser.InputItem
import app.newuser.StepType
import app.ui2.showView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.melvalor.core_app.extensions.applyBaseFilters
import com.melvalor.core_app.extensions.setClickableLink
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterBankData

class NewUserStepAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Steps in display order; item count, view type and bound data all come from this list by
     * position. Assigning it does not notify the RecyclerView by itself.
     */
    var steps: List<InputItem> = listOf()
    /**
     * Handed to every list step's nested adapter as its values; the input and mail/password steps
     * do not read it.
     */
    var bankData: List<NewRegisterBankData> = listOf()
    /**
     * For each holder, the watcher most recently added to its input field by a CUIT or
     * establishment bind, kept so the next bind of that holder can remove it.
     */
    private val inputWatchers = mutableMapOf<RecyclerView.ViewHolder, TextWatcher>()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drops the holder keys once no RecyclerView uses this adapter.
        inputWatchers.clear()
    }

    override fun getItemViewType(position: Int): Int {
        // The step's layout resource id doubles as the view type, so onCreateViewHolder can
        // inflate it directly.
        return steps[position].layout
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Three known layouts map to their holders. Any other layout id is also wrapped as an
        // InputViewHolder, so it must fit that holder's binding and root cast.
        return when (viewType) {
            R.layout.item_new_user_input -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                InputViewHolder(view)
            }

            R.layout.item_new_user_list -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                // Each list holder gets its own new pool, which is set on its nested recycler at
                // bind time.
                val pool = RecyclerView.RecycledViewPool()
                StepViewHolder(view, pool)
            }

            R.layout.item_new_user_mail_password -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                RegisterViewHolder(view)
            }

            else -> {
                // Inflated with no parent, unlike the cases above, so the root's XML layout params
                // are not applied.
                val view = View.inflate(parent.context, viewType, null)
                InputViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InputViewHolder -> {
                // The cast throws ClassCastException if a step using the input layout is not
                // InputData.
                val data = steps[position] as InputItem.InputData
                holder.binding.tvTitleStep.text =
                    holder.context.getString(data.title)
                holder.binding.tvDescriptionStep.text =
                    holder.context.getString(data.description)

                with(holder) {
                    val type = data.type
                    holder.binding.tvTitleInput.text =
                        holder.context.getString(data.inputTitle)
                    holder.binding.tilDataNewUser.hint =
                        holder.context.getString(data.inputHint)
                    // remove returns null for a holder that has not been bound yet, so the first
                    // bind skips the detach.
                    inputWatchers.remove(holder)?.let {
                        binding.inputNewUser.removeTextChangedListener(it)
                    }

                    // Only CUIT and ESTABLISHMENT set keys, filters, watcher and focus listener.
                    // Other types leave whatever the recycled field kept from its last bind.
                    when (type) {
                        StepType.CUIT -> {
                            with(binding.inputNewUser) {
                                // Typing is limited to digits and hyphens; the holder's two
                                // filters run in order before the length cap.
                                keyListener = DigitsKeyListener.getInstance("0123456789-")
                                filters = arrayOf(
                                    firstFilter,
                                    secondFilter,
                                    InputFilter.LengthFilter(13)
                                )
                            }
                            // The watcher from an earlier bind is removed above before this one
                            // is added.
                            val watcher = InputLengthWatcher(this).apply {
                                // 13 characters, 11 digits and 2 hyphens, matching
                                // LengthFilter(13) and the watcher's threshold of 13, so continue
                                // enables only on a fully filled mask.
                                mask = "##-########-#"
                            }
                            binding.inputNewUser.addTextChangedListener(watcher)
                            inputWatchers[holder] = watcher
                            // A view holds one focus listener, so this replaces any listener left
                            // from an earlier bind.
                            binding.inputNewUser.onFocusChangeListener =
                                ViewFocusListener(holder, 1)
                        }

                        StepType.ESTABLISHMENT -> {
                            with(binding.inputNewUser) {
                                // Same keys as CUIT but capped at 10 characters with no mask;
                                // MoreInfoWatcher enables continue on any non-empty text.
                                keyListener = DigitsKeyListener.getInstance("0123456789-")
                                filters = arrayOf(
                                    firstFilter,
                                    secondFilter,
                                    InputFilter.LengthFilter(10)
                                )
                            }
                            val watcher = MoreInfoWatcher(this)
                            binding.inputNewUser.addTextChangedListener(watcher)
                            inputWatchers[holder] = watcher
                            binding.inputNewUser.onFocusChangeListener =
                                FragmentFocusListener(holder, 4)
                            // The more-info button is shown only for this type, while
                            // MoreInfoWatcher hides the separate more-info container on each edit.
                            binding.btnMoreInfo.showView()
                        }

                        else -> {
                        }
                    }
                }

                with(holder) {
                    // Clears both error slots before setting the layout error from the step, so a
                    // recycled holder keeps no old error. A null step error leaves none shown.
                    binding.inputNewUser.error = null
                    binding.tilDataNewUser.errorIconDrawable = null
                    val error = data.error
                    // The stored error is turned into an Int and used as a string resource id.
                    binding.tilDataNewUser.error =
                        error?.let { context.getString(error.toInt()) }
                }

                val action = data.action
                val type = data.type

                // The link text comes from two string resources. Tapping it reports NEW_SESSION
                // for this step with no payload.
                holder.binding.tvNewSession.setClickableLink(
                    R.string.new_user_remember_link,
                    R.string.new_user_remember
                ) {
                    action(StepAction.NEW_SESSION, type, null)
                }

                // MultiClickListener is used here for the continue button; the field's text
                // is passed as the payload.
                holder.binding.btnContinue.setOnClickListener(MultiClickListener(action, type, holder, 2))
                // Cancel and more-info send their action with a null payload. Listeners are
                // replaced on every bind, so they always call the current step's callback.
                holder.binding.btnCancel.setOnClickListener {
                    action(StepAction.CANCEL, type, null)
                }
                holder.binding.btnMoreInfo.setOnClickListener {
                    action(StepAction.MORE_INFO, type, null)
                }
            }

            is StepViewHolder -> {
                // The cast throws if a step using the list layout is not InputList.
                val data = steps[position] as InputItem.InputList
                holder.items = bankData

                (holder.binding.title as MaterialTextView).text =
                    holder.context.getString(data.title)
                holder.binding.description.text = holder.context.getString(data.description)
                // The step's own items become the nested labels, while bankData, through
                // holder.items, supplies the values.
                val texts = data.items
                (holder.binding.recycler as RecyclerView).setRecycledViewPool(holder.recyclerPool)
                (holder.binding.recycler as RecyclerView).adapter = holder.helper
                // The nested adapter gets labels, values and a callback that sets the continue
                // button's enabled state from each selection report.
                with(holder.helper) {
                    items = texts
                    values = holder.items
                    onItemSelected = {
                        (holder.binding.continueButton as MaterialButton).isEnabled = it
                    }
                    // Every label index starts unselected; three labels, for example, store false
                    // at 0, 1 and 2.
                    texts.forEachIndexed { index, _ ->
                        selectedStates.put(index, false)
                    }
                }

                // Continue on this step goes through MultiClickListener with code 3, and cancel
                // goes through ButtonClickListener, which reports CANCEL with no payload.
                val action = data.action
                val type = data.type

                holder.binding.tvNewSession.setClickableLink(
                    R.string.new_user_remember_link,
                    R.string.new_user_remember
                ) {
                    action(StepAction.NEW_SESSION, type, null)
                }
                (holder.binding.continueButton as MaterialButton).setOnClickListener(MultiClickListener(action, type, holder, 3))
                (holder.binding.cancelButton as MaterialButton).setOnClickListener(
                    ButtonClickListener(action, type, 1)
                )
            }

            is RegisterViewHolder -> {
                val data = steps[position] as InputItem.InputMailPass
                holder.binding.tvTitle.text =
                    holder.context.getString(data.title)
                holder.binding.tvDescription.text =
                    holder.context.getString(data.description)

                with(holder) {
                    // Only the password field gets the base filters; the email field is left
                    // unfiltered here.
                    binding.inputRegisterPass.applyBaseFilters()
                    // As with the input step, a non-null error is used as a string resource id,
                    // and null clears the error.
                    binding.tilRegisterPass.error =
                        data.error?.let { context.getString(it.toInt()) }
                    binding.inputRegisterPass.addTextChangedListener(
                        PasswordTextWatcher(this))
                    binding.inputRegisterPass.onFocusChangeListener =
                        FragmentFocusListener(holder, 5)
                    binding.inputLoginUserEmail.addTextChangedListener(
                        EmailTextWatcher(this))
                    binding.inputLoginUserEmail.onFocusChangeListener =
                        ViewFocusListener(holder, 2)
                }

                val action = data.action
                val type = data.type

                holder.binding.tvNewSession.setClickableLink(
                    R.string.new_user_remember_link,
                    R.string.new_user_remember
                ) {
                    action(StepAction.NEW_SESSION, type, null)
                }
                // Both fields are read when the button is tapped, not at bind time, so the pair
                // holds the text as it stands on the click.
                holder.binding.btnContinue.setOnClickListener {
                    // The entered email and password go as a pair, as the step callback reads them.
                    action(StepAction.CONTINUE, type, holder.binding.inputLoginUserEmail.text.toString() to
                        holder.binding.inputRegisterPass.text.toString())
                }
                // Cancel reports CANCEL with this step's type and no payload.
                holder.binding.btnCancel.setOnClickListener {
                    action(StepAction.CANCEL, type, null)
                }
            }

            else -> {

            }
        }
    }

    /**
     * One item per step; an empty steps list shows nothing.
     */
    override fun getItemCount(): Int {
        return steps.size
    }
}
