package com.melvalor.home.di.dashboard

import app.ui2.DateUtils2
import com.melvalor.home.domain.entity.dashboard.DashboardData
import com.melvalor.home.domain.entity.dashboard.ProjectionData
import dashboard.section.HiddenSection
import dashboard.section.Section
import dashboard.section.Success

/**
 * A loaded dashboard section: hidden when [isEmpty] says the data has nothing to show, otherwise a
 * [Success] holding the data.
 */
fun <T> T.toSection(isEmpty: (T) -> Boolean): Section =
    if (isEmpty(this)) HiddenSection else Success(this)

/**
 * The payment day (epoch ms) as the dashboard cards show it, e.g. "14/12/2026".
 */
fun DashboardData.formatPaymentDate(): String = DateUtils2.formatDate(date, "dd/MM/yyyy")

/**
 * One day of the future-payment projection: its status, formatted day and net amount.
 */
fun DashboardData.toProjectionItem(): ProjectionData =
    ProjectionData(status = status, dateFormat = formatPaymentDate(), amount = netPayment, date = date)
