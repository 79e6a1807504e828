/*
 * Declares the suspending remote calls keyed by string ids: fetching a LoginEmailModel, changing
 * status or the enabled flag, updating or deleting items, and listing products and categories.
 * Every call returns Result2, and writes wrap an ApiResponse of any body type.
 */
package app.query

import app.usermodel.LoginEmailModel
import app.usermodel.UserPreferenceModel
import app.usermodel.UserServiceModel
import app.core.result.Result2
import network.ApiResponse

interface MerchantRemoteSource {

    suspend  fun fetchDetail(id:String): Result2<LoginEmailModel>

    //update status

    suspend  fun updateStatus(id:String, status:String): Result2< ApiResponse<*>>

    suspend  fun setEnabled(id:String, enabled:Boolean): Result2<ApiResponse<*>>

    //update product

    suspend  fun updateProduct(product: UserPreferenceModel): Result2< ApiResponse<*>>

    /**
     * Needs both an order id and a merchant id, yet yields the same LoginEmailModel type as
     * fetchDetail.
     */
    suspend  fun fetchOrderDetail(orderId:String, merchantId:String): Result2<LoginEmailModel>

    suspend  fun deleteItem(id:String): Result2< ApiResponse<*>>

    // fetch all products
    suspend  fun fetchProducts(): Result2<List<UserPreferenceModel>>

    // fetch all categories
    suspend  fun fetchCategories(): Result2<List<UserServiceModel>>
}
