/*
 * Launches a pending-QR check in viewModelScope and ignores its result.
 */
package qr.filter

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun WeldaNiaViewModel.refresh() = viewModelScope.launch{
    qrRepository.hasPendingQr()
}
