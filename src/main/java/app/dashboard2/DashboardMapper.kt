/*
 * Builds a DashboardData entity from a dashboard model, field by field. Each field goes through
 * orDefault with its own supplier object: the current time for date, an empty string for status,
 * and 0.0 for each amount.
 */
package app.dashboard2

import app.ui2.orDefault as withDefault
import app.ui2.orDefault as withStringDefault
import com.melvalor.home.domain.entity.dashboard.DashboardData

 fun app.dashboard.DashboardModel.toDashboardData(): DashboardData {
    // A null date stays null through the safe call before orDefault. The model's chargeBackAmount
    // feeds the entity's chargebackAmount.
    return DashboardData(
        date = this.date?.toLong().withDefault(CurrentMillisSupplierDashC),
        status = this.status.withStringDefault(EmptyStringSupplierDashD),
        netPayment = this.netPayment.withDefault(ZeroDoubleSupplierDashE),
        fee = this.fee.withDefault(ZeroDoubleSupplierDashF),
        taxes = this.taxes.withDefault(ZeroDoubleSupplierDashG),
        grossPayment = this.grossPayment.withDefault(ZeroDoubleSupplierDashH),
        serviceCost = this.serviceCost.withDefault(ZeroDoubleSupplierDashI),
        adjustmentAmount = this.adjustmentAmount.withDefault(ZeroDoubleSupplierDashJ),
        chargebackAmount = this.chargeBackAmount.withDefault(ZeroDoubleSupplierDashK),
        rejectionAmount = this.rejectionAmount.withDefault(ZeroDoubleSupplierDashA),
        returnAmount = this.returnAmount.withDefault(ZeroDoubleSupplierDashB)
    )
}
