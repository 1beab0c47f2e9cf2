// State of a doctor-patient relationship; the committed DoctorObject uses it.
namespace java com.cyvofen.channel.relationship.rpc.thrift.doctor_patient

enum DoctorStatus { APPLYING, EFFECTIVE, EXPIRED }
