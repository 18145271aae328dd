#!/usr/bin/perl
# Rewrites one res/ dir in place so that Debian's aapt v1 (API 29 framework-res) can link it:
#   <id name="x"/>                       -> <item type="id" name="x"/>
#   <attr name="android:x" format=".."/> -> <attr name="android:x"/>   (else "already defined")
#   "@id/x" in non-values XML            -> "@+id/x"                    (forward references)
use strict;
use warnings;
my ($res) = @ARGV;

sub slurp { local $/; open my $f, '<:raw', $_[0] or die "$_[0]: $!"; my $t = <$f>; close $f; return $t; }
sub spit  { open my $f, '>:raw', $_[0] or die "$_[0]: $!"; print $f $_[1]; close $f; }

opendir my $dh, $res or die "$res: $!";
for my $d (sort grep { !/^\./ && -d "$res/$_" } readdir $dh) {
    opendir my $fh, "$res/$d" or next;
    for my $f (map { "$res/$d/$_" } sort grep { /\.xml$/ } readdir $fh) {
        my $t = slurp($f); my $o = $t;
        if ($d =~ /^values/) {
            $t =~ s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
            $t =~ s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
            $t =~ s{(<attr\s+)format="[^"]*"\s+(name="android:[^"]*")}{$1$2}g;
            $t =~ s{(<attr\s+name="android:[^"]*")\s+format="[^"]*"}{$1}g;
        } else {
            $t =~ s{"\@id/}{"\@+id/}g;
        }
        spit($f, $t) if $t ne $o;
    }
    closedir $fh;
}
closedir $dh;
