package app.catalog

import app.api.account.ComplianceService
import app.domain.result.ApiResult
import app.profile.DocumentInputDetailRequest
import app.profile.DocumentInputRequest
import app.profile.ProfileDataSave
import app.remote.ProfileService
import app.remote.RemoteGateway
import com.dorvelor.mobile.comercios.domain.entity.compliance.AddressInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStateDocument
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStateType
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStates
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceTypeMember
import com.dorvelor.mobile.comercios.domain.entity.compliance.ContactInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.Document
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeaderList
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentType
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentTypeDetail
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentationInput
import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import com.dorvelor.mobile.comercios.domain.entity.compliance.isALlInfoCompleted
import com.dorvelor.mobile.comercios.domain.entity.compliance.isBasicInfoCompleted
import compliance.store.CatalogStore
import mapping.millisToSeconds
import mapping.toAddressInfo
import mapping.toAddressInfoData
import mapping.toComplianceState
import mapping.toContactInfoData
import mapping.toDto
import mapping.toPersonInfoData
import network.HttpResponse
import personality.model.ComplianceProfileBody
import personality.model.ContactBody
import personality.model.PersonalDataBody
import personality.model.Personality
import java.util.Locale

internal class ComplianceRepositoryImpl(
    private val complianceService: ProfileService,
    private val compliancePersonalityServices: RemoteGateway,
    private val preferences: CatalogStore
) : ComplianceService {

    override suspend fun saveComplianceProfile(profile: ComplianceProfile): ApiResult<ComplianceProfile> {
        // Personal data is sent only when every person field is filled. A partial form sends null
        // rather than a half-filled body.
        val personalData = if (profile.personInfo.isALlInfoCompleted()) {
            profile.personInfo?.run {
                PersonalDataBody(
                    idEconomicActivityAfip = declaredActivity,
                    birthDate = birthDate?.millisToSeconds(),
                    nationality = nationality,
                    constitutiveContractDate = constitutiveContractDate?.millisToSeconds(),
                    idTypePepCategory = categoryPep,
                    registrationDate = registrationDate?.millisToSeconds(),
                    registrationNumber = registrationNumber?.toIntOrNull(),
                    lastName = lastName,
                    name = name,
                    businessName = businessName,
                    obligateSubject = isObligedSubject,
                    politicallyExposed = isPoliticallyExposedPerson
                )
            }
        } else {
            null
        }
        // Address and contact need only their basic fields. An incomplete section is sent as null.
        val address = if (profile.addressInfo.isBasicInfoCompleted()) {
            profile.addressInfo.toAddressInfo()
        } else {
            null
        }
        val contact = if (profile.contactInfo.isBasicInfoCompleted()) {
            profile.contactInfo?.run {
                ContactBody(
                    codeArea = codeArea,
                    email = email,
                    newCellPhone = cellphone
                )
            }
        } else {
            null
        }
        // The id and typeMember from the input pass through, so the same call can serve both
        // create and update.
        val querable = Personality(
            id = profile.id,
            cuit = profile.cuit,
            address = address,
            contact = contact,
            personalData = personalData,
            typeMember = profile.typeMember,
            typePersonality = profile.typePersonality
        )
        return compliancePersonalityServices.queryPage(ComplianceProfileBody(querable))
            .whenSuccess { r ->
                preferences.saveComplianceStates(profile.personInfo?.isObligedSubject ?: true)
                // The gateway result is not typed to this endpoint, so the body is cast here. A
                // non-HttpResponse result, or a null body or personality, falls through to
                // returning the submitted profile unchanged. A body of another type would make
                // this cast throw.
                val response = (r as? HttpResponse<*>)?.body as ProfileDataSave?
                response?.personality?.let { model ->
                    ComplianceProfile(
                        id = model.id.toDto(),
                        cuit = model.cuit.toDto(),
                        personInfo = model.personalData?.toPersonInfoData() ?: PersonInfoData(),
                        addressInfo = model.address?.toAddressInfoData() ?: AddressInfoData(),
                        contactInfo = model.contact?.toContactInfoData() ?: ContactInfoData(),
                        typeMember = model.typeMember.toDto(),
                        typePersonality = model.typePersonality.toDto()
                    )
                } ?: profile
            }
    }

    override suspend fun getComplianceProfile(
        id: Int?,
        cuit: String?,
        typeMember: String?
    ): ApiResult<List<ComplianceProfile>> {
        return complianceService.queryPage(id, cuit, typeMember).whenSuccess { r ->
            val result = r.profiles
            // Only the first profile decides the stored flag. An empty list, a null list or a
            // missing personalData stores true.
            val obligateSubject = result?.firstOrNull()?.personalData?.obligateSubject ?: true
            preferences.saveComplianceStates(obligateSubject)
            // A null profile list maps to an empty list, so callers never get null on success.
            result?.map { model ->
                ComplianceProfile(
                    id = model.id.toDto(),
                    cuit = model.cuit.toDto(),
                    personInfo = model.personalData?.toPersonInfoData() ?: PersonInfoData(),
                    addressInfo = model.address?.toAddressInfoData() ?: AddressInfoData(),
                    contactInfo = model.contact?.toContactInfoData() ?: ContactInfoData(),
                    typeMember = model.typeMember.toDto(),
                    typePersonality = model.typePersonality.toDto()
                )
            } ?: emptyList()
        }
    }

    override suspend fun saveLegalRepresentative(shareholders: Shareholders): ApiResult<Shareholders> {
        // Shareholder personal data is always sent, unlike the profile save, which checks
        // completeness first.
        val personalData = with(shareholders) {
            PersonalDataBody(
                participationPercentage = participationPercentage?.toIntOrNull(),
                nationality = nationality,
                idTypePepCategory = categoryPep.takeIf { it != 0 },
                businessName = businessName,
                politicallyExposed = isPoliticallyExposedPerson,
                cuit = cuit,
                maritalStatus = maritalStatus,
                profession = profession
            )
        }
        // Address is optional here too; only basic completeness is required.
        val address = if (shareholders.addressInfo.isBasicInfoCompleted()) {
            shareholders.addressInfo.toAddressInfo()
        } else {
            null
        }
        val querable = Personality(
            id = shareholders.id,
            address = address,
            personalData = personalData,
            typeMember = shareholders.typeMember,
            typePersonality = shareholders.typePersonality
        )
        // The shareholder save uses the same endpoint and body type as the profile save. It does
        // not touch the stored compliance flag.
        return compliancePersonalityServices.queryPage(ComplianceProfileBody(querable))
            .whenSuccess { r ->
                val response = (r as? HttpResponse<*>)?.body as ProfileDataSave?
                response?.personality?.let { model ->
                    Shareholders(
                        id = model.id.toDto(),
                        businessName = model.personalData?.businessName.toDto(),
                        cuit = model.personalData?.cuit.toDto(),
                        participationPercentage = model.personalData?.percentage?.toString().toDto(),
                        isPoliticallyExposedPerson = model.personalData?.politicallyExposed.toDto(),
                        categoryPep = model.personalData?.idTypePepCategory.toDto(),
                        nationality = model.personalData?.nationality.toDto(),
                        profession = model.personalData?.profession.toDto(),
                        maritalStatus = model.personalData?.maritalStatus.toDto(),
                        typeMember = model.typeMember.toDto(),
                        typePersonality = model.typePersonality.toDto()
                    )
                } ?: shareholders
            }
    }

    override suspend fun getLegalRepresentative(
        id: Int?,
        cuit: String?,
        typeMember: String?
    ): ApiResult<List<Shareholders>> {
        return complianceService.queryPage(id, cuit, typeMember).whenSuccess { r ->
            with(r) {
                // Profiles without personalData are dropped rather than turned into empty
                // shareholders.
                profiles?.mapNotNull {
                    it.personalData?.let { personalData ->
                        Shareholders(
                            id = it.id.toDto(),
                            cuit = it.cuit.toDto(),
                            addressInfo = it.address?.toAddressInfoData() ?: AddressInfoData(),
                            businessName = personalData.businessName,
                            participationPercentage = personalData.percentage?.toString(),
                            isPoliticallyExposedPerson = personalData.politicallyExposed,
                            categoryPep = personalData.idTypePepCategory,
                            nationality = personalData.nationality,
                            profession = personalData.profession,
                            typeMember = ComplianceTypeMember.SHAREHOLDER.type,
                            typePersonality = ComplianceType.LEGAL.type,
                            maritalStatus = personalData.maritalStatus
                        )
                    }
                } ?: emptyList()
            }
        }
    }

    override suspend fun saveDocument(input: DocumentationInput): ApiResult<Document> {
        // The upload wraps the type code, content and name in the request. Only the header of the
        // stored document is returned.
        return complianceService.submitPayload(
            DocumentInputRequest(
                DocumentInputDetailRequest(
                    documentId = input.documentInput.codDocumentType,
                    content = input.documentInput.content,
                    name = input.documentInput.name
                )
            )
        ).whenSuccess {
            val detail = it.document
            Document(
                documentHeader = DocumentHeader(
                    codDocumentType = detail.codDocumentType,
                    documentId = detail.documentId,
                    mimeType = detail.mimeType,
                    documentName = detail.documentName,
                    uploadDate = detail.uploadDate
                )
            )
        }
    }

    override suspend fun getDocument(documentName: String?): ApiResult<ByteArray> {
        return complianceService.readBytes(documentName)
            .whenSuccess {
                // The service result is cast to ByteArray, so any other payload throws here
                // instead of returning a failure.
                it as ByteArray
            }
    }

    override suspend fun checkDocument(documentName: String?): ApiResult<Boolean> {
        // The body is ignored. Success means the document exists.
        return complianceService.hasEntry(documentName)
            .whenSuccess {
                true
            }
            .whenFailure(false)
    }

    override suspend fun sendDocumentation(): ApiResult<Unit> {
        return compliancePersonalityServices.queryAll()
            .whenSuccess { }
    }

    override suspend fun deleteDocument(id: Int): ApiResult<Unit> {
        // The numeric id is sent as its decimal string, e.g. 42 becomes "42".
        return compliancePersonalityServices.queryByName(id.toString())
            .whenSuccess { }
    }

    override suspend fun getStates(): ApiResult<ComplianceStates> {
        return complianceService.getSummary().whenSuccess { r ->
            ComplianceStates(
                cuit = r.cuit.toDto(),
                request = r.dateRequest.toDto(),
                personality = if (r.personalityType == ComplianceType.LEGAL.type) {
                    ComplianceType.LEGAL
                } else {
                    ComplianceType.HUMAN
                },
                state = when (r.stateCompliance?.lowercase(Locale.ROOT)) {
                    ComplianceStateType.SENT.states.lowercase(Locale.ROOT) ->
                        ComplianceStateType.SENT

                    ComplianceStateType.NOT_SENT.states.lowercase(Locale.ROOT) ->
                        ComplianceStateType.NOT_SENT

                    else -> ComplianceStateType.NONE
                },
                complianceData = r.stateData.toComplianceState(),
                complianceDataMembers = r.stateDataMembers.toComplianceState(),
                complianceDocument = when (r.stateDocument?.lowercase(Locale.ROOT)) {
                    ComplianceStateDocument.EMPTY.states.lowercase(Locale.ROOT) ->
                        ComplianceStateDocument.EMPTY

                    ComplianceStateDocument.DOCUMENTATION_COMPLETE.states.lowercase(Locale.ROOT) ->
                        ComplianceStateDocument.DOCUMENTATION_COMPLETE

                    else -> ComplianceStateDocument.DOCUMENTATION_INCOMPLETE
                }
            )
        }
    }

    override suspend fun getDocumentTypes(code: String?): ApiResult<DocumentType> {
        return complianceService.getRecord(code)
            .whenSuccess { r ->
                DocumentType(details = r.data.map {
                    DocumentTypeDetail(
                        code = it.code,
                        description = it.description
                    )
                })
            }
    }

    override suspend fun getDocumentHeaders(): ApiResult<DocumentHeaderList> {
        // The order of the headers follows the server response.
        return complianceService.getStatus().whenSuccess { r ->
            DocumentHeaderList(
                documents = r.documents.map {
                    DocumentHeader(
                        codDocumentType = it.codDocumentType,
                        documentId = it.documentId,
                        mimeType = it.mimeType,
                        documentName = it.documentName,
                        uploadDate = it.uploadDate
                    )
                }
            )
        }
    }
}
