/*
 * Turns a client-side sport item query into the server's Thrift bean, fetches matching items
 * through the injected RPC, and regroups them for display. getSportItemList copies the optional
 * example item, and each of its detail parts that is present, into a SportItemObject. It maps the
 * category by enum name, calls sportItemRPC, splits the returned items by type, and hands each of
 * the three lists to convertToMapList to group them by itemName1. When no exception is thrown, the
 * result is a three-element list in a fixed order: aerobics, flexible, strength. The update and
 * commit hooks sync nothing and return null.
 */
package cyvofen.service.sport.support;

import android.util.Log;

import com.google.gson.JsonObject;
import com.cyvofen.channel.sport.rpc.thrift.sportitem.SportItemObject;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrincipleAerobics;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrincipleFlexible;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrincipleStrength;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyAerobics;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyFlexible;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyStrength;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SportCategory;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SubSportDetail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.sport.SMSportCategory;
import cyvofen.service.sport.SMSportItemObject;
import cyvofen.service.sport.SMSportItemService;
import cyvofen.service.sport.rpc.SMSportItemRPC;

public class SMSportItemSupport extends XKRelativeSupport implements SMSportItemService{

    /**
     * Must be injected before getSportItemList runs, because that method calls it without a null
     * check.
     */
    @RpcInject
    private SMSportItemRPC sportItemRPC;
    
    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
        // Sport items have no per-relative data to pull here, so there is no JSON to return.
        return null;
    }

    @Override
    protected JsonObject onCommit() {
        return null;
    }

    /**
     * A null itemObject sends no example item to the server, and a null type sends a null
     * category; itemCode1 is passed through unchanged.
     */
    @Override
    public List<Map<String, List<SMSportItemObject>>> getSportItemList(
            SMSportCategory type, String itemCode1,SMSportItemObject itemObject){
        //转成server的bean
        SportItemObject sportItemObject = new SportItemObject();
        if (itemObject != null) {
            // Once itemObject is non-null, its getType() and getDetail() must also be non-null, or
            // the copying below throws a NullPointerException.
            sportItemObject.setMetValue(itemObject.getMetValue());
            // valueOf on the client enum's name requires the same constant name to exist in
            // SportCategory, or an IllegalArgumentException is thrown.
            sportItemObject.setType(SportCategory.valueOf(itemObject.getType().toString()));
            sportItemObject.setEfficacyDescribe(itemObject.getEfficacyDescribe());
            sportItemObject.setItemCode1(itemObject.getItemCode1());
            sportItemObject.setItemCode2(itemObject.getItemCode2());
            sportItemObject.setItemName1(itemObject.getItemName1());
            sportItemObject.setItemName2(itemObject.getItemName2());

            // Each of the six detail parts is copied only when the client object has it, so absent
            // parts stay unset on the server bean.
            SubSportDetail subSportDetail = new SubSportDetail();
            if (itemObject.getDetail().getPrincipleaerobics() != null) {
                PrincipleAerobics smSportPrincipleAerobics = new PrincipleAerobics();
                smSportPrincipleAerobics.setHeartRate(itemObject.getDetail().
                        getPrincipleaerobics().getHeartRate());
                smSportPrincipleAerobics.setLength(itemObject.getDetail().
                        getPrincipleaerobics().getLength());
        
                subSportDetail.setPrincipleaerobics(smSportPrincipleAerobics);
            }
            if (itemObject.getDetail().getPrincipleflexible() != null) {
                PrincipleFlexible smSportPrincipleFlexible = new PrincipleFlexible();
                smSportPrincipleFlexible.setLength(itemObject.getDetail().
                        getPrincipleflexible().getLength());
        
                subSportDetail.setPrincipleflexible(smSportPrincipleFlexible);
            }
            if (itemObject.getDetail().getPrinciplestrength() != null) {
                PrincipleStrength smSportPrincipleStrength = new PrincipleStrength();
                smSportPrincipleStrength.setLength(itemObject.getDetail().
                        getPrinciplestrength().getLength());
        
                subSportDetail.setPrinciplestrength(smSportPrincipleStrength);
            }
            if (itemObject.getDetail().getSpecialtyaerobics() != null) {
                SpecialtyAerobics smSportSpecialtyAerobics = new SpecialtyAerobics();
                smSportSpecialtyAerobics.setIntensity(itemObject.getDetail().
                        getSpecialtyaerobics().getIntensity());
                smSportSpecialtyAerobics.setLength(itemObject.getDetail().
                        getSpecialtyaerobics().getLength());
        
                subSportDetail.setSpecialtyaerobics(smSportSpecialtyAerobics);
            }
            if (itemObject.getDetail().getSpecialtyflexible() != null) {
                SpecialtyFlexible smSportSpecialtyFlexible = new SpecialtyFlexible();
                smSportSpecialtyFlexible.setInterval(itemObject.getDetail().
                        getSpecialtyflexible().getInterval());
                smSportSpecialtyFlexible.setLength(itemObject.getDetail().
                        getSpecialtyflexible().getLength());
                smSportSpecialtyFlexible.setTime(itemObject.getDetail().
                        getSpecialtyflexible().getTime());
        
                subSportDetail.setSpecialtyflexible(smSportSpecialtyFlexible);
            }
            if (itemObject.getDetail().getSpecialtystrength() != null) {
                SpecialtyStrength smSportSpecialtyStrength = new SpecialtyStrength();
                // The strength specialty copies group, interval and time, using the setter and
                // getter names as they stand.
                smSportSpecialtyStrength.setGourp(itemObject.getDetail().
                        getSpecialtystrength().getGourp());
                smSportSpecialtyStrength.setInterval(itemObject.getDetail().
                        getSpecialtystrength().getInterval());
                smSportSpecialtyStrength.setTime(itemObject.getDetail().
                        getSpecialtystrength().getTime());
        
                subSportDetail.setSpecialtystrength(smSportSpecialtyStrength);
            }
            sportItemObject.setDetail(subSportDetail);  
        }else {
            // Overwrites the empty bean so that the RPC receives null rather than a bean with no
            // fields set.
            sportItemObject = null;
        }
        SportCategory category;
        if(type != null){
            // Follows the same name-matching rule as the item type above.
            category = SportCategory.valueOf(type.toString());
        }else {
            category  = null;
        }
        // The result may be null or empty, and both cases are handled below by leaving all three
        // type lists empty.
        List<SMSportItemObject> list = sportItemRPC.getSportItemList(category, itemCode1,sportItemObject);
        // 将list按照type分为三个list    
        List<SMSportItemObject> aeroList = new ArrayList<SMSportItemObject>();
        List<SMSportItemObject> flexList = new ArrayList<SMSportItemObject>();
        List<SMSportItemObject> strengthList = new ArrayList<SMSportItemObject>();
        if (list != null && list.size() > 0) {
            for (SMSportItemObject sm : list) {
                Log.e("SMSportItemSupport", sm.toString());
                // Switching on a null type throws a NullPointerException, and a type other than
                // the three cases is silently dropped; otherwise each item lands in exactly one
                // list.
                switch (sm.getType()) {
                case AEROBICS:
                    aeroList.add(sm);
                    break;
                case STRENGTH:
                    strengthList.add(sm);
                    break;
                case FLEXIBLE:
                    flexList.add(sm);
                    break;
                }
            }
        } else {
            // The method still returns three empty maps in this case, not null.
            Log.e("SMSportItemSupport", "没有获得运动项目");
        }

        // 各list按照itemName1分组
        Map<String, List<SMSportItemObject>> aeroMap = new LinkedHashMap<String, List<SMSportItemObject>>();
        // The map created on the line above is replaced by the new map from convertToMapList,
        // which keeps groups in the order the server returned them.
        aeroMap = convertToMapList(aeroList);
        Map<String, List<SMSportItemObject>> flexMap = new LinkedHashMap<String, List<SMSportItemObject>>();
        flexMap = convertToMapList(flexList);
        Map<String, List<SMSportItemObject>> strengthMap = new LinkedHashMap<String, List<SMSportItemObject>>();
        strengthMap = convertToMapList(strengthList);

        List<Map<String, List<SMSportItemObject>>> allSportList = new ArrayList<Map<String, List<SMSportItemObject>>>();
        // The add order fixes the indexes callers read: 0 is aerobics, 1 is flexible and 2 is
        // strength, even though the type lists are filled in a different order.
        allSportList.add(aeroMap);
        allSportList.add(flexMap);
        allSportList.add(strengthMap);
        return allSportList;
    }  
    
    /*
     * 将sportList中的item按照itemName1归类到各自的listMap中，最后返回这个listMap
     */
    private Map<String, List<SMSportItemObject>> convertToMapList(List<SMSportItemObject> sportList) {
        // LinkedHashMap keeps the groups in first-seen order; for example, names A, B, A give {A:
        // [item 1, item 3], B: [item 2]}, with items in their original order inside each group.
        Map<String, List<SMSportItemObject>> map = new LinkedHashMap<String, List<SMSportItemObject>>();
        for (SMSportItemObject sm : sportList) {
            // Keys are matched with equals, and a null itemName1 is allowed as a key, so items
            // without a name fall into one null group.
            if (map.containsKey(sm.getItemName1())) {
                List<SMSportItemObject> innerList = map.get(sm.getItemName1());
                innerList.add(sm);
            } else {
                List<SMSportItemObject> innerList = new ArrayList<SMSportItemObject>();
                innerList.add(sm);
                map.put(sm.getItemName1(), innerList);
            }
        }
        return map;
    }

    @Override
    public List<SMSportItemObject> getSportItemEfficacyList(SMSportCategory type, String itemCode1) {
        // Efficacy lookup is not served by this class and always returns null.
        return null;
    }
}
