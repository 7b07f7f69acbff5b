/*
 * Checks that ServiceManager.init copies the net and io services of a ServiceConfig into
 * ServiceRegistry and routes log calls to the config's printer. Each line gets the "[ LoginSDK ] "
 * prefix, and the two-argument form joins tag and message with " : ". A second init replaces
 * everything, including setting the services to null.
 */
package com.didi.unifylogin.base.service;

import static org.junit.Assert.*;

import com.didi.unifylogin.base.net.IoService;
import com.didi.unifylogin.base.net.NetService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    @Test
    public void initStoresServicesAndLogPrintsWithPrefix() {
        List<String> lines = new ArrayList<>();
        ServiceConfig config = new ServiceConfig();
        // A method reference to the list's add acts as the printer, so each printed line can be
        // compared exactly.
        config.logPrinter = lines::add;
        config.netService = new NetService() { };
        config.ioService = new IoService() { };
        ServiceManager.getInstance().init(config);
        assertSame(config.netService, ServiceRegistry.getNetService());
        assertSame(config.ioService, ServiceRegistry.getIoService());

        ServiceManager.getInstance().log("start");
        ServiceManager.getInstance().log("tag", "msg");
        // The one-argument log gives "[ LoginSDK ] start", and the two-argument log joins its
        // parts as "tag : msg" after the same prefix.
        assertEquals(List.of("[ LoginSDK ] start", "[ LoginSDK ] tag : msg"), lines);

        // a new config without a printer clears it: nothing is printed any more
        ServiceManager.getInstance().init(new ServiceConfig());
        ServiceManager.getInstance().log("lost");
        assertEquals(2, lines.size());
        // The empty config also sets the registry's net service to null rather than keeping the
        // old one.
        assertNull(ServiceRegistry.getNetService());
    }
}
