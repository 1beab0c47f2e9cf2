/*
 * Binds a device for the signed-in patient from its JSON form, then looks it up by PHR code and by
 * IMEI. Each lookup must return the bound device and hand the very same object to its callback.
 */
package cyvofen.service.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver.DriversEntityDTO;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BindDriverServiceTest {

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	BindDriverService drivers;

	@Test
	public void aBoundDriverIsFoundByPhrcodeAndByImei() {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);
		// The callbacks append in call order, so index 0 holds the PHR-code list and index 1 the
		// IMEI result.
		final List<Object> found = new ArrayList<Object>();
		DriverInterface after = new DriverInterface() {
			public void getDriverByImeiAfter(DriversEntityDTO driver) {
				found.add(driver);
			}

			public void getDriverByPhrcodeAfter(List<DriversEntityDTO> list) {
				found.add(list);
			}
		};
		DriversEntityDTO device = new DriversEntityDTO("860000000000017", "C017", "P2001");
		drivers.bindDriver(new Gson().toJson(device));

		List<DriversEntityDTO> byPhrcode = drivers.getDriverByPhrcode("P2001", after);
		DriversEntityDTO byImei = drivers.getDriverByImei("860000000000017", "C017", after);

		assertEquals(Arrays.asList(device), byPhrcode);
		assertEquals(device, byImei);
		// The returned object and the one passed to the callback must be the same instance.
		assertSame(byPhrcode, found.get(0));
		assertSame(byImei, found.get(1));
	}
}
