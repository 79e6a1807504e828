package qrusecaseimpl

import app.data.remote.QrRepository
import qrusecase.QrUseCase

/**
 * [QrUseCase] sobre el repositorio de QR compartido.
 */
class QrServiceAdapter(val qrRepository: QrRepository) : QrUseCase
