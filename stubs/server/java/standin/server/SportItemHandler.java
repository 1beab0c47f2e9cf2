/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.sport.rpc.thrift.sportitem.SportItemObject;
import com.cyvofen.channel.sport.rpc.thrift.sportitem.SportItemService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SportCategory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in (not the real server): "sport-item-service". Serves the sport-item
 * catalogue of the data file stubs/server/sport-items.tsv, filtered by category, level-1 code and
 * the filter item's level-2 code.
 */
final class SportItemHandler implements SportItemService.Iface {

	private final Store store;
	private final List<SportItemObject> items = new ArrayList<SportItemObject>();

	SportItemHandler(Store store, File catalogue) throws IOException {
		this.store = store;
		for (String line : Files.readAllLines(catalogue.toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\t");
			SportItemObject item = new SportItemObject();
			item.setType(SportCategory.valueOf(f[0]));
			item.setItemCode1(f[1]);
			item.setItemName1(f[2]);
			item.setItemCode2(f[3]);
			item.setItemName2(f[4]);
			item.setMetValue(Double.parseDouble(f[5]));
			item.setEfficacyDescribe(f[6]);
			items.add(item);
		}
	}

	@Override
	public List<SportItemObject> getSportItemList(CommArgs commArgs, SportCategory type, String itemCode1, SportItemObject filter)
			throws AuthException {
		store.caller(commArgs);
		List<SportItemObject> found = new ArrayList<SportItemObject>();
		for (SportItemObject item : items) {
			if ((type == null || type == item.getType()) && (itemCode1 == null || itemCode1.isEmpty() || itemCode1.equals(item.getItemCode1()))
					&& (filter == null || filter.getItemCode2() == null || filter.getItemCode2().equals(item.getItemCode2()))) {
				found.add(new SportItemObject(item));
			}
		}
		return found;
	}
}
