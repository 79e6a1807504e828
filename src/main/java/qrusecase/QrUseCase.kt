package qrusecase

/**
 * Casos de uso del QR de venta; sus operaciones las ofrece el [app.data.remote.QrRepository] que
 * envuelve la implementación.
 */
interface QrUseCase
