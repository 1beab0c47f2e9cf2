/*
 * Declares the remote call that lists sport items by category, item code and a sample item; the
 * RpcThrift annotation names SMSportItemThrift as its support class.
 */
package cyvofen.service.sport.rpc;

import com.cyvofen.channel.sport.rpc.thrift.sportitem.SportItemObject;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SportCategory;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.sport.SMSportItemObject;
import cyvofen.service.sport.rpc.thrift.SMSportItemThrift;

@RpcThrift(support = SMSportItemThrift.class)
public interface SMSportItemRPC {

    List<SMSportItemObject> getSportItemList(SportCategory type, String itemCode1, SportItemObject itemObject);
}
