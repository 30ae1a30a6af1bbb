/*
 * Gathers the parts of a word lookup result: exam types, example sentences, word forms, expounding
 * entries, antonyms, synonyms and phonetics. Each list is public and also has a getter and setter,
 * so callers may use either path. Every list is null until set.
 */
package com.nordario.edu.data;

import java.util.List;

public class TranslationWordFiled {
    public List <String> examType;
    public List<Sentence> sentences;
    public List<Exchanges> form;
    public List<Expounding> expounding;
    /**
     * Antonyms and synonyms both use Extended rather than the Synonym class, so the two lists
     * share one element type.
     */
    public List<Extended> antonym;
    public List<Extended> synonym;
    /**
     * Phonetics are held as TranslationWord elements.
     */
    public List<TranslationWord> phonetic;


    public List<Extended> getAntonym() {
        return antonym;
    }

    public List<String> getExamType() {
        return examType;
    }


    public List<Expounding> getExpounding() {
        return expounding;
    }

    public List<Exchanges> getForm() {
        return form;
    }

    public List<TranslationWord> getPhonetic() {
        return phonetic;
    }

    public List<Sentence> getSentences() {
        return sentences;
    }

    public List<Extended> getSynonym() {
        return synonym;
    }

    public void setAntonym(List<Extended> antonym) {
        this.antonym = antonym;
    }

    public void setExamType(List<String> examType) {
        this.examType = examType;
    }


    public void setExpounding(List<Expounding> expounding) {
        this.expounding = expounding;
    }

    public void setForm(List<Exchanges> form) {
        this.form = form;
    }

    public void setPhonetic(List<TranslationWord> phonetic) {
        this.phonetic = phonetic;
    }

    public void setSentences(List<Sentence> sentences) {
        this.sentences = sentences;
    }

    public void setSynonym(List<Extended> synonym) {
        this.synonym = synonym;
    }
}
