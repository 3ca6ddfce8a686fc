/*
 * Runnable posted by Service.scheduleStop that stops the service once its delay ends.
 */
package com.quanorex.callerinfo;

class StopServiceTask implements Runnable {
    final Service service;

    StopServiceTask(Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopSelf();
    }
}
