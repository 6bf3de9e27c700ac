package com.welteza.app.model

import java.io.File

/**
 * Text fields are never null. The five photo files are nullable, so a missing photo is null.
 * Equality compares File paths, not file contents, so two bundles pointing at the same paths are
 * equal even if the images changed.
 */
data class IdentificationOrderBundle(
        // ФИО
        val surname: String,
        val name: String,
        val patronymic: String,

        // дата рождения
        val birthday: String,

        // место рождения
        val placeOfBirth: String,

        // адрес проживания
        val residenceAddress: String,

        // email
        val email: String,

        // телефон
        val phone: String,

        // место работы
        val workPlace: String,

        // должность
        val workPosition: String,

        // тип контакта
        val contactType: String,
        val contactValue: String,

        // тип документа
        val docType: String,

        // ИИН
        val iin: String,

        // кем выдан документ
        val docGovType: String,

        // номер документа
        val docNum: String,

        // дата выдачи документа
        val docDate: String,

        // файл с фото лицевой стороны документа, удостоверяющего личность
        val identityPhotoFrontSideFile: File?,

        // файл с фото обратной стороны документа, удостоверяющего личность
        val identityPhotoBackSideFile: File?,

        // файл с селфи
        val identityPhotoSelfieFile: File?,

        // файл с фото лицевой стороны вида на жительство
        val allowPhotoFrontSideFile: File?,

        // файл с фото обратной стороны вида на жительство
        val allowPhotoBackSideFile: File?,
)
