/*
 * Runnable that keeps a report service reference but whose run does nothing, so posting it has no
 * effect.
 */
package com.ixvatra.security.service;

final class EmptyReportTask implements Runnable {
    final ReportService service;

    EmptyReportTask(ReportService reportService) {
        this.service = reportService;
    }

    @Override
    public final void run() {
    }
}
