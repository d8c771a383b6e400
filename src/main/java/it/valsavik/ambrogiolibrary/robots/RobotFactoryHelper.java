/*
 * Maps a numeric program id onto a robot model and its setup steps by testing the id against the
 * id lists in ProgramID. create picks and builds the model. configureWithProgramId and
 * configureForFirmware pass an already built robot to the matching builders, and seConfigUpdater
 * chooses the config updater of an Am2000BaseModel. An id found in no list makes create return
 * null and makes the other methods do nothing.
 */
package it.valsavik.ambrogiolibrary.robots;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.modelli.Am2000BaseModel;
import it.valsavik.ambrogiolibrary.robots.modelli.Am3000Model;
import it.valsavik.ambrogiolibrary.robots.modelli.Am50Model;
import it.valsavik.ambrogiolibrary.robots.modelli.CommBoxModel;
import it.valsavik.ambrogiolibrary.robots.modelli.DIY;
import it.valsavik.ambrogiolibrary.robots.modelli.Line200;
import it.valsavik.ambrogiolibrary.robots.modelli.Line30;
import it.valsavik.ambrogiolibrary.robots.modelli.Line75;
import it.valsavik.ambrogiolibrary.robots.modelli.Ncr;
import it.valsavik.ambrogiolibrary.robots.modelli.NemoModel;
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000;
import it.valsavik.ambrogiolibrary.robots.modelli.RobotAM50FM4;
import it.valsavik.ambrogiolibrary.robots.programmers.DIYConfigUpdater;
import it.valsavik.ambrogiolibrary.robots.programmers.Line200ConfigUpdater;
import it.valsavik.ambrogiolibrary.robots.programmers.Line30ConfigUpdater;
import it.valsavik.ambrogiolibrary.robots.programmers.Line75ConfigUpdater;
import it.valsavik.ambrogiolibrary.robots.programmers.NCRConfigUpdater;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener;

/**
 * 
 * Helper per istanziare robot a partire dal suo programID senza utilizzare il
 * relativo autodetect.
 * 
 */
public final class RobotFactoryHelper {

    /**
     * Returns from the first list that contains the id, so the checks are tried in the order
     * written. An id in none of them yields null, which callers must handle.
     */
    public static BaseRobot create(int programID, Client client, OnDetectListener onDetectListener,
            FirmwareManager firmwareManager, String detectedBoardType) {

        if (ProgramID.contain(ProgramID.NCR_ids, programID)) {
            // The builder-built models here and in the next four branches also receive the id and
            // the detected board type.
            return Ncr.NCRBuilder
            	.builder()
            	.withProgramId(programID)
            	.withClient(client)
            	.withListener(onDetectListener)
            	.withFirmwareManager(firmwareManager)
                .withBoardType(detectedBoardType)
                .build();
        }
        if (ProgramID.contain(ProgramID.L30_ids, programID))

            return Line30.Line30Builder
            	.builder()
            	.withProgramId(programID)
            	.withClient(client)
            	.withListener(onDetectListener)
                .withFirmwareManager(firmwareManager)
                .withBoardType(detectedBoardType)
                .build();

        if (ProgramID.contain(ProgramID.L75_ids, programID))

            return Line75.Line75Builder
            	.builder()
            	.withProgramId(programID)
            	.withClient(client)
            	.withListener(onDetectListener)
                .withFirmwareManager(firmwareManager)
                .withBoardType(detectedBoardType)
                .build();

        if (ProgramID.contain(ProgramID.L200_ids, programID))

            return Line200.Line200Builder
            	.builder()
            	.withProgramId(programID)
            	.withClient(client)
            	.withListener(onDetectListener)
                .withFirmwareManager(firmwareManager)
                .withBoardType(detectedBoardType)
                .build();

        if (ProgramID.contain(ProgramID.DIY_ids, programID))

            return DIY.DIYBuilder
            	.builder()
            	.withProgramId(programID)
            	.withClient(client)
            	.withListener(onDetectListener)
                .withFirmwareManager(firmwareManager)
                .withBoardType(detectedBoardType)
                .build();

        // Models built by constructor get only the firmware manager, client and listener; neither
        // the id nor the board type is passed.
        if (ProgramID.contain(ProgramID.AM2000_UTILITY_ids, programID))
            return new Am2000BaseModel(firmwareManager, client, onDetectListener);
        
        // Four id lists share one model class.
        if (ProgramID.contain(ProgramID.L50_ids, programID)
            || ProgramID.contain(ProgramID.L60_ids, programID)
            || ProgramID.contain(ProgramID.AM50_TEST_ids, programID)
            || ProgramID.contain(ProgramID.AM50_UTILITY_ids, programID))
            return new Am50Model(firmwareManager, client, onDetectListener);

        if (ProgramID.contain(ProgramID.L400_ids, programID)) {
            return new Am3000Model(firmwareManager, client, onDetectListener);
        }
        if (ProgramID.contain(ProgramID.NEMO_ids, programID)) {
            return new NemoModel(firmwareManager, client, onDetectListener);
        }
        // A single literal id, tested directly rather than through a list.
        if (205 == programID) {
            return new CommBoxModel(firmwareManager, client, onDetectListener);
        }
        // Unlike the first five builders, this one and the AM50F4 builder get the id but not the
        // board type.
        if (ProgramID.contain(ProgramID.ROBOT4000_IDS, programID)) {
            return Robot4000.Robot4000Builder.builder().withFirmwareManager(firmwareManager).withClient(client).withProgramId(programID).withListener(onDetectListener).build();
        }
        
        if(ProgramID.contain(ProgramID.AM50F4_IDS, programID))
        	return RobotAM50FM4.RobotL60Builder.builder()
        		.withFirmwareManager(firmwareManager).withClient(client)
        		.withProgramId(programID).withListener(onDetectListener).build();
        return null;

    }

    /**
     * Unlike create, these checks are not exclusive: every list that contains the id runs its
     * builder's configureWithProgramId on br, in the order written. NCR ids, and the ids that
     * create handles by constructor, match none of these lists and change nothing.
     */
    public static void configureWithProgramId(int programID, BaseRobot br, Client client, FirmwareManager firmwareManager) {
        if (ProgramID.contain(ProgramID.L75_ids, programID)) {
            Line75.Line75Builder.builder().fromRobot(br).withClient(client).withFirmwareManager(firmwareManager).configureWithProgramId(programID);
        }
        if (ProgramID.contain(ProgramID.L30_ids, programID)) {
        	Line30.Line30Builder.builder().fromRobot(br).withClient(client).withFirmwareManager(firmwareManager).configureWithProgramId(programID);
        }
        if (ProgramID.contain(ProgramID.L200_ids, programID)) {
            Line200.Line200Builder.builder().fromRobot(br).withClient(client).withFirmwareManager(firmwareManager).configureWithProgramId(programID);
        }
        if (ProgramID.contain(ProgramID.DIY_ids, programID)) {
            DIY.DIYBuilder.builder().fromRobot(br).withClient(client).withFirmwareManager(firmwareManager).configureWithProgramId(programID);
        }
        // Id 0 is skipped even when ROBOT4000_IDS contains it.
        if (ProgramID.contain(ProgramID.ROBOT4000_IDS, programID) && 0 != programID) {
            // These two builders get only the robot and the id, not the client or the firmware
            // manager.
            Robot4000.Robot4000Builder.builder().fromRobot(br).configureWithProgramId(programID);
        }
        if(ProgramID.contain(ProgramID.AM50F4_IDS, programID))
        	RobotAM50FM4.RobotL60Builder.builder().fromRobot(br)
        		.configureWithProgramId(programID);
    }
    
    /**
     * Each matching list applies its builder's updateWithFirmware to br with remoteConfigVersion,
     * in the order written. Any exception from a builder propagates and skips the remaining
     * checks.
     */
    public static void configureForFirmware(Client client, int programId, BaseRobot br, Firmware_DAO firmwareDAO, int remoteConfigVersion) throws Exception {
        if (ProgramID.contain(ProgramID.NCR_ids, programId)) {
            Ncr.NCRBuilder.builder().withClient(client).fromRobot(br).withConfigVersion(remoteConfigVersion).updateWithFirmware(firmwareDAO);
        }
        if (ProgramID.contain(ProgramID.L75_ids, programId)) {
            Line75.Line75Builder.builder().withClient(client).fromRobot(br).withConfigVersion(remoteConfigVersion).updateWithFirmware(firmwareDAO);
        }
        if (ProgramID.contain(ProgramID.L30_ids, programId)) {
        	Line30.Line30Builder.builder().withClient(client).fromRobot(br).withConfigVersion(remoteConfigVersion).updateWithFirmware(firmwareDAO);
        }
        if (ProgramID.contain(ProgramID.L200_ids, programId)) {
            Line200.Line200Builder.builder().withClient(client).fromRobot(br).withConfigVersion(remoteConfigVersion).updateWithFirmware(firmwareDAO);
        }
        if (ProgramID.contain(ProgramID.DIY_ids, programId)) {
            DIY.DIYBuilder.builder().withClient(client).fromRobot(br).withConfigVersion(remoteConfigVersion).updateWithFirmware(firmwareDAO);
        }
    }
    
    
    /**
     * Here the first match wins, unlike the methods above. An id in none of these lists keeps br's
     * current config updater. desiredConfigVersion is handed to the updater unchanged.
     */
    public static void seConfigUpdater(Am2000BaseModel br, Client client,FirmwareManager firmwareManager, int desiredConfigVersion) {
        // The id is read from br itself, so br must already carry its program id before this call.
        int programId = br.getProgramId();
        if (ProgramID.contain(ProgramID.L30_ids, programId)) {
            br.setConfigUpdater(new Line30ConfigUpdater(client, firmwareManager, br, desiredConfigVersion));
        } else if (ProgramID.contain(ProgramID.L75_ids, programId)) {
            br.setConfigUpdater(new Line75ConfigUpdater(client, firmwareManager, br, desiredConfigVersion));
        } else if (ProgramID.contain(ProgramID.L200_ids, programId)) {
            br.setConfigUpdater(new Line200ConfigUpdater(client, firmwareManager, br, desiredConfigVersion));
        } else if (ProgramID.contain(ProgramID.NCR_ids, programId)) {
            br.setConfigUpdater(new NCRConfigUpdater(client, firmwareManager, br, desiredConfigVersion));
        } else if (ProgramID.contain(ProgramID.DIY_ids, programId)) {
            br.setConfigUpdater(new DIYConfigUpdater(client, firmwareManager, br, desiredConfigVersion));
        }
    }
	
}
