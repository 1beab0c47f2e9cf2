/*
 * Calls the app-service Thrift endpoint to check the client version and to upload error logs. No
 * Invoker is passed. Instead, invoke gets a mark and optional arguments, and the overridden run
 * switches on that mark to build an AppService client and make the matching call. validateVersion
 * and getVersionInfo share the VALIDATE_VERSION path and differ only in how they present the
 * VersionInfo. log uses the LOG path and ignores the return value.
 */
package cyvofen.service.update.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.base.rpc.thrift.app.AppService;
import com.cyvofen.channel.base.rpc.thrift.app.VersionInfo;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.update.XKUpdateVersionStatus;
import cyvofen.service.update.rpc.XKUpdateRPC;

public class XKUpdateThrift extends XKBaseThriftSupport implements XKUpdateRPC {

    // 远程服务URL
    private static final String UPDATE_SERVICE_URL = "/rpc/thrift/app-service.copa";

    // 运行标记
    private static final int VALIDATE_VERSION = 1;
    private static final int LOG = 2;

    /**
     * Only VALIDATE_VERSION yields a VersionInfo; LOG and any unknown mark return null. LOG
     * expects args in the order details, title, time, which is how log supplies them. It divides
     * the boxed time by 1000 with integer division, so 12345 is sent as 12.
     */
    @Override
    protected Object run(int mark, TProtocol protocol, CommArgs commArgs, Object... args) throws TTransportException, AuthException, BizException, TException {
        VersionInfo info = null;

        switch (mark) {
            case VALIDATE_VERSION: {
                AppService.Client client = new AppService.Client(protocol);
                info = client.validateVersion(commArgs);
                break;
            }
            case LOG: {
                String details = (String) args[0];
                String title = (String) args[1];
                Long time = (Long) args[2];
                long timeV = time / 1000;
                AppService.Client client = new AppService.Client(protocol);
                client.log(commArgs, details, title, timeV);
                break;
            }
        }

        return info;
    }

    /**
     * A null VersionInfo returns null. A response with no currentStatus, or a BizException, falls
     * through to RECOMMENDED.
     */
    @Override
    public XKUpdateVersionStatus validateVersion() {
        try {
            VersionInfo versionInfo = (VersionInfo) this.invoke(UPDATE_SERVICE_URL, false, VALIDATE_VERSION, "validateVersion");
            if (versionInfo == null) return null;
            if (versionInfo.currentStatus != null) {
                // 0: 推荐版本, 1: 兼容版本, 其他: 不兼容
                int value = versionInfo.currentStatus.getValue();
                if (value == 0) return XKUpdateVersionStatus.RECOMMENDED;
                // For example, a status value of 2 matches neither known code and yields
                // INCOMPATIBLE.
                if (value == 1) {
                    return XKUpdateVersionStatus.COMPATIBLE;
                } else
                    return XKUpdateVersionStatus.INCOMPATIBLE;
            }
        } catch (BizException e) {
            Log.e("validateVersion", "BizException", e);
        }
        return XKUpdateVersionStatus.RECOMMENDED;
    }

    /**
     * Makes the same remote call as validateVersion but returns the raw VersionInfo. After a
     * BizException, it is logged and null is returned.
     */
    @Override
    public VersionInfo getVersionInfo() {
        VersionInfo versionInfo = null;
        try {
            versionInfo = (VersionInfo) this.invoke(UPDATE_SERVICE_URL, false, VALIDATE_VERSION, "validateVersion");
            if (versionInfo == null) return null;
        } catch (BizException e) {
            Log.e("validateVersion", "BizException", e);
        }
        return versionInfo;
    }

    /**
     * Every Exception is caught, so a failed upload is only logged. String.valueOf keeps the log
     * call working when the exception carries no message.
     */
    @Override
    public void log(String details, String title, long time) {
        try {
            this.invoke(UPDATE_SERVICE_URL, false, LOG, "ErrorLog", new Object[]{details, title, Long.valueOf(time)});
        } catch (Exception e) {
            Log.e("ErrorLogException", String.valueOf(e.getMessage()), e);
        }
    }
}
