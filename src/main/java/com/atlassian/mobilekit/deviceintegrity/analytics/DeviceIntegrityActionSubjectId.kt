/*
 * Defines the fixed set of analytics action subject IDs for device integrity events, one singleton
 * object per ID. Each object carries the literal string used as its subject ID. Because the base
 * class is sealed, a when over it can be exhaustive, and a new ID needs a new object in this file.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

/**
 * Sealed, so subject IDs come from a fixed set of objects. subjectId is sent verbatim.
 */
sealed class DeviceIntegrityActionSubjectId(val subjectId: String)

object DeviceIntegrityCheckStarted : DeviceIntegrityActionSubjectId("deviceIntegrityCheckStarted")

object LocalIntegrityCheckStarted : DeviceIntegrityActionSubjectId("localIntegrityCheckStarted")

object RemoteIntegrityCheckStarted : DeviceIntegrityActionSubjectId("remoteIntegrityCheckStarted")

object DeviceRebootDetected : DeviceIntegrityActionSubjectId("deviceRebootDetected")

/**
 * The object names end in ActionSubjectId but the strings do not; the value used is subjectId, not
 * the object name.
 */
object RemoteIntegrityErrorActionSubjectId : DeviceIntegrityActionSubjectId("remoteIntegrityError")

object RemoteIntegritySuccessActionSubjectId : DeviceIntegrityActionSubjectId("remoteIntegritySuccess")

object RemoteIntegrityBlockActionSubjectId : DeviceIntegrityActionSubjectId("remoteIntegrityBlock")

object LocalIntegritySuccessActionSubjectId : DeviceIntegrityActionSubjectId("localIntegritySuccess")

object LocalIntegrityBlockActionSubjectId : DeviceIntegrityActionSubjectId("localIntegrityBlock")
